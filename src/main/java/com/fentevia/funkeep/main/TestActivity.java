/*
 * Test screen whose buttons each send one command through the SendCommandManager singleton, except
 * one that builds an image file. That button reads dial.png from FileUtils.portraitDir, scales it
 * to 240 by 240 and packs each pixel into a two-byte RGB565 value. It then prefixes a fixed 8-byte
 * header and wraps the result in a 27-byte header that carries the payload length and a 16-bit
 * checksum. Finally it writes the bytes to img.bin in the same folder. TestActivity_ViewBinding
 * fills the toolbar and title fields before they are used.
 */
package com.fentevia.funkeep.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import shared.calendar.view.base.data.model.util.BindStateUtils;
import app.bluetooth.manager.SendCommandManager;
import app.bluetooth.util.ByteUtils;
import app.location.FileUtils;

import com.fentevia.funkeep.base.BaseActivity;
import com.link.funfittest.R;

public class TestActivity extends BaseActivity {

    /**
     * TestActivity_ViewBinding assigns this and unbind sets it back to null, so any use of it must
     * come after binding and before unbind.
     */
    @BindView(R.id.toolbar_main)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_main_title)
    public TextView titleName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        titleName.setText("测试页");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon arrives as android.R.id.home. The activity finishes, but
        // the item is still passed to super, and super's result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initFragment() {

    }

    @OnClick({R.id.bt_home_bind, R.id.bt_home_unbind, R.id.bt_home_find, R.id.bt_home_notify, R.id.bt_set_hour, R.id.bt_set_synch_data, R.id.bt_request_data})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_home_bind:
                // The current bind state from BindStateUtils is sent along with the time sync.
                int bindState = BindStateUtils.getBindState();
                SendCommandManager.getInstance().sendTimeSync(context, bindState);
                break;
            case R.id.bt_home_unbind:
                SendCommandManager.getInstance().sendClearRequest();
                break;
            case R.id.bt_home_find:
                SendCommandManager.getInstance().sendWakeup();
                break;
            case R.id.bt_home_notify:
                byte[] send_watch_data = null;
                String imgPath = FileUtils.portraitDir + "dial.png";
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    // Each axis is scaled on its own, so the aspect ratio is not kept. For
                    // example, a 480×320 image gets factors 0.5 and 0.75, and both sides come out
                    // at 240.
                    float scaleWidth = (float) 240 / width;
                    float scaleHeight = (float) 240 / height;
                    matrix.postScale(scaleWidth, scaleHeight);//使用后乘
                    Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    byte[] send_data = null;
                    if (newBm != null) {
                        //转成byte[]r5g6b5格式
                        int w = newBm.getWidth();
                        int h = newBm.getHeight();

                        int[] pixels = new int[w * h];
                        // Two bytes are needed per pixel, so a 240×240 image has 57600 pixels and
                        // needs 115200 bytes.
                        send_data = new byte[w * h * 2];

                        newBm.getPixels(pixels, 0, w, 0, 0, w, h);//获取Bitmap图片的所有像素信息
                        short r, g, b;
                        short rgb565;
                        for (int i = 0; i < pixels.length; i++) {
                            b = (short) ((pixels[i] >> 3) & 0x1F);//右移3位，把低3位丢弃了，取最高5位
                            g = (short) (((pixels[i] >> 10) & 0x3F));//右移10位，把低10位丢弃了，取11-16位，共6位
                            r = (short) (((pixels[i] >> 19) & 0x1F));//右移19位，取最高5位
                            // Worked through for pixel 0xFFFF8040: b is 8, g is 32 and r is 31, so
                            // 8 | 1024 | 63488 gives 0xFC08. It is stored high byte first as 0xFC
                            // then 0x08, and the alpha byte is dropped.
                            rgb565 = (short) (b | (g << 5) | (r << 11));
                            send_data[i * 2] = (byte) ((rgb565 >> 8) & 0xFF);//高位
                            send_data[i * 2 + 1] = (byte) (rgb565 & 0xFF);//低位
                        }
                    }
                    // This fixed prefix goes ahead of the pixel bytes in b_result, so the checksum
                    // and the length field below cover it too.
                    byte b_head[] = new byte[]{
                            (byte) 0x42, (byte) 0x4d,
                            (byte) 0xf0, (byte) 0x00,
                            (byte) 0xf0, (byte) 0x00,
                            (byte) 0x10, (byte) 0x80
                    };
                    byte b_result[] = new byte[send_data.length + b_head.length];
                    System.arraycopy(b_head, 0, b_result, 0, b_head.length);
                    System.arraycopy(send_data, 0, b_result, b_head.length, send_data.length);

                    // Only bytes 0 to 4, the length field from offset 13 and the checksum at 25
                    // and 26 are written, so every other header byte stays zero.
                    byte[] out_head = new byte[27];
                    byte[] out_data = new byte[b_result.length + out_head.length];
                    // The checksum starts from 0xffff and runs over all of b_result, which is
                    // never shorter than its 8-byte prefix.
                    int crc = 0xffff;
                    for (int i = 0; i < b_result.length; i++) {
                        // For each byte, the two bytes of crc are swapped and the unsigned data
                        // byte is XORed in. Three shift-and-XOR steps follow, each masked to 16
                        // bits so crc never exceeds 0xffff.
                        crc = crc << 8 & 0xffff | crc >> 8 & 0xffff;
                        crc ^= b_result[i] & 0xff;
                        crc ^= (crc & 0xff) >> 4 & 0xffff;
                        crc ^= crc << 8 << 4 & 0xffff;
                        crc ^= (crc & 0xff) << 4 << 1 & 0xffff;
                    }
                    crc = crc & 0xffff;
                    out_head[0] = (byte) 0xbc;
                    out_head[1] = (byte) 0xaf;
                    out_head[2] = (byte) 0x05;
                    out_head[3] = (byte) 0x06;
                    out_head[4] = (byte) 0x00;
                    // This is the length of prefix plus pixels, for example 8 + 115200 = 115208
                    // for a 240×240 image. Its byte layout is whatever ByteUtils.intToBytes
                    // returns.
                    byte[] numbers = ByteUtils.intToBytes(b_result.length);
                    System.arraycopy(numbers, 0, out_head, 13, numbers.length);
                    // The checksum is stored low byte first, the reverse of the pixel byte order.
                    out_head[25] = (byte) (crc & 0xFF);
                    out_head[26] = (byte) ((crc >> 8) & 0xFF);
                    System.arraycopy(out_head, 0, out_data, 0, out_head.length);
                    System.arraycopy(b_result, 0, out_data, out_head.length, b_result.length);
                    send_watch_data = out_data;

                }
                // If dial.png is missing or cannot be decoded, bitmap is null and send_watch_data
                // stays null. That null is still handed to writeBytesToFile.
                FileUtils.writeBytesToFile(send_watch_data, FileUtils.portraitDir, "img.bin");
                break;
            case R.id.bt_set_hour:
                boolean is24Hour = DateFormat.is24HourFormat(context);
                SendCommandManager.getInstance().sendEnableMode(is24Hour);
                break;
            case R.id.bt_set_synch_data:
                SendCommandManager.getInstance().sendLevel(31);
                break;
            case R.id.bt_request_data:
                SendCommandManager.getInstance().sendMode(64);
                break;


        }
    }

}
