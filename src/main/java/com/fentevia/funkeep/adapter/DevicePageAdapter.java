/*
 * Lists device pages, each row with a name and, for most page types, an on/off toggle. The adapter
 * is itself the toggles' listener. Binding stores the row's layout position as the toggle tag, and
 * onCheckedChanged uses that tag to flip the enable flag of the matching entry in the presenter's
 * pages list. Changes are only recorded when pageCallback is a PageFragment.PageFragmentListener
 * whose fragment holds a DevicePagePresenter.
 */
package com.fentevia.funkeep.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.recycler.BaseRecyclerAdapter;
import ui.recycler.ItemViewHolder;
import app.main.devicepage.DevicePagePresenter;

import com.fentevia.funkeep.bean.DevicePageShow;
import com.fentevia.funkeep.function.page.PageFragment;
import com.link.funfittest.R;

import java.util.List;

/*

        设备主页设置

 */

public class DevicePageAdapter extends BaseRecyclerAdapter<DevicePageShow, ItemViewHolder> implements CompoundButton.OnCheckedChangeListener {


    private static final String TAG = DevicePageAdapter.class.getSimpleName();

    /**
     * Declared as the empty PageCallback interface, yet used only through a cast to
     * PageFragment.PageFragmentListener.
     */
    public PageCallback pageCallback;

    public DevicePageAdapter(Context context, List<DevicePageShow> pages) {
        super(context, pages);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflate(R.layout.item_page_show, parent);


        return new DevicePageHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The tag is an Integer set in onBindViewHolder before the listener is attached, so this
        // is the position from bind time.
        int position = (int) compoundButton.getTag();

        // With no callback set, the change only shows on screen and the pages list keeps its old
        // flag.
        if (pageCallback != null && compoundButton.getId() == R.id.tb_item_page_show) {

            // 获取 主页对象
            PageFragment fragment = ((PageFragment.PageFragmentListener) pageCallback).getFragment();

            DevicePagePresenter controller = (DevicePagePresenter) fragment.presenter;

            // 设置开还是关
            DevicePageShow show = controller.pages.get(position);

            show.setEanble(isChecked);

            // 保存在列表里
            controller.pages.set(position, show);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, DevicePageShow devicePageBean) {

        if (viewHolder instanceof DevicePageHolder) {

            String name = devicePageBean.getPageName();
            int type = devicePageBean.getType();

            DevicePageHolder devicePageHolder = (DevicePageHolder) viewHolder;

            devicePageHolder.tvPageName.setText(name);

            // The tag is set before setChecked, so if a recycled toggle still has this listener,
            // the callback fired by setChecked reads this row's position.
            devicePageHolder.tbPage.setTag(viewHolder.getLayoutPosition());

            // 有一些开关操作是不需要显示开关的

            if (type == 10 || type == 13) {
                ((DevicePageHolder) viewHolder).tbPage.setVisibility(View.INVISIBLE);
            } else {
                // Types 10 and 13 get no visible toggle and no listener; every other type shows
                // its saved flag and reports changes to this adapter.
                DevicePageHolder pageHolder = (DevicePageHolder) viewHolder;

                pageHolder.tbPage.setChecked(devicePageBean.isEanble());

                pageHolder.tbPage.setOnCheckedChangeListener(this);
            }
        }
    }


    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    public interface PageCallback {

    }


    class DevicePageHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_page_show)
        public TextView tvPageName;

        @BindView(R.id.tb_item_page_show)
        public ToggleButton tbPage;

        public DevicePageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
