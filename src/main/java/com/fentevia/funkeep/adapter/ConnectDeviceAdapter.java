/*
 * Lists scanned devices, each row showing the device address, the name and a signal icon picked
 * from its RSSI. All rows share one view type and one layout, and binding only writes to the
 * holder's three views.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;

import com.fentevia.funkeep.bean.ScanLeDevice;
import com.link.funfittest.R;

import java.util.List;

/*

        连接扫描的设备

 */

public class ConnectDeviceAdapter extends BaseRecyclerAdapter<ScanLeDevice, ItemViewHolder> {


    private static final String TAG = ConnectDeviceAdapter.class.getSimpleName();

    public ConnectDeviceAdapter(Context context, List<ScanLeDevice> scanLeDeviceList) {
        super(context, scanLeDeviceList);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflate(R.layout.item_connect_device, parent);


        return new DevicesHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // A single type for every row, so onCreateViewHolder ignores viewType.
        return 1;
    }


    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, ScanLeDevice scanLeDevice) {

        // Holders of any other class are left untouched.
        if (viewHolder instanceof DevicesHolder) {

            String name = scanLeDevice.getDeviceName();
            String mac = scanLeDevice.getDeviceAddress();
            int rssi = scanLeDevice.getRssi();
            DevicesHolder devicesHolder = (DevicesHolder) viewHolder;
            devicesHolder.tvDeviceAddress.setText(mac);
            devicesHolder.tvDeviceName.setText(name);

            // rssi1 is the fallback for readings below -90. The checks run from the strongest
            // threshold down, so each reading takes the first one it meets: -55 gives rssi4, -70
            // gives rssi3, -80 gives rssi2 and -95 keeps rssi1. A reading exactly on a threshold
            // gets the higher icon, so -60 gives rssi4.
            int rssiImageId = R.mipmap.item_device_rssi1;
            if (rssi >= -60) {
                rssiImageId = R.mipmap.item_device_rssi4;
            } else if (rssi >= -75) {
                rssiImageId = R.mipmap.item_device_rssi3;
            } else if (rssi >= -90) {
                rssiImageId = R.mipmap.item_device_rssi2;
            }
            devicesHolder.imgDeviceRssi.setImageResource(rssiImageId);
        }
    }

    /**
     * Holder whose annotated fields are filled by ButterKnife.bind in its constructor.
     */
    class DevicesHolder extends ItemViewHolder {

        @BindView(R.id.tv_connect_item_address)
        public TextView tvDeviceAddress;

        @BindView(R.id.tv_connect_item_name)
        public TextView tvDeviceName;

        @BindView(R.id.img_connect_item_rssi)
        public ImageView imgDeviceRssi;

        public DevicesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
