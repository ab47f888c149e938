/*
 * Shows a list of DevicePageShow entries in a RecyclerView and acts as the DevicePageUi side of a
 * presenter. The presenter is injected through setPresenter, which must happen before initData and
 * onResume, since both call it without a null check; start runs at data init and refresh on every
 * resume. The presenter pushes results back through showPages, which replaces the adapter's data.
 * The adapter starts with an empty list and gets a PageCallback whose only member exposes this
 * fragment.
 */
package com.fentevia.funkeep.function.page;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ui.recycler.DividerItemDecoration;
import ui.base.BaseFragment;
import app.main.devicepage.DevicePageUi;
import app.main.devicepage.DevicePageView;
import app.util.ResUtils;

import com.fentevia.funkeep.adapter.DevicePageAdapter;
import com.fentevia.funkeep.bean.DevicePageShow;
import com.link.funfittest.R;

import java.util.ArrayList;

public class PageFragment extends BaseFragment implements DevicePageUi {

    private static final String TAG = PageFragment.class.getSimpleName();

    public DevicePageView presenter;

    @BindView(R.id.rv_page_show)
    public RecyclerView recyclerView;

    public DevicePageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page;
    }

    @Override
    public void initParams(Bundle bundle) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DevicePageAdapter(activity, new ArrayList<>());
        adapter.setPageCallback(new PageFragmentListener());
        recyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(1,
                2, ResUtils.getColor(R.color.colorDivider), 1);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first, so the list is reloaded each
        // time it becomes visible.
        presenter.refresh();
    }

    @Override
    public void initData() {
        presenter.start();
    }

    @Override
    public void setPresenter(DevicePageView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPages(ArrayList<DevicePageShow> pages) {
        adapter.updateData(pages);
    }

    /**
     * Callback handed to the adapter; its only member gives the adapter the enclosing fragment
     * instance.
     */
    public class PageFragmentListener implements DevicePageAdapter.PageCallback {

        public PageFragment getFragment() {
            return PageFragment.this;
        }
    }
}
