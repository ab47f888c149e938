/*
 * Keeps HealthFragment's stored page index and its tab icons in step with the ViewPager. It also
 * logs scroll state changes and page selections.
 */
package app.health.presenter;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.fentevia.funkeep.function.health.HealthFragment;

public class HealthPageChangeListener implements ViewPager.OnPageChangeListener {

    public final HealthFragment fragment;

    public HealthPageChangeListener(HealthFragment f) {

        this.fragment = f;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        Log.d("HealthFragment", "onPageScrollStateChanged: state = "+position);
    }

    /**
     * Scroll progress is ignored; only a selected page reaches the fragment.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The current page is stored before updateTabIcon runs, so the update sees the new position.
        HealthFragment.passIndex(this.fragment, position);

        // Logging sits between the two fragment calls and has no effect on their order.
        Log.d("HealthFragment", "onPageSelected: position = "+ position);

        HealthFragment.updateTabIcon(this.fragment, position);
    }
}
