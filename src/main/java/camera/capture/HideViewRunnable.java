/*
 * Hides the focus indicator of the listener's activity; the value 4 is View.INVISIBLE, so the view
 * keeps its layout space.
 */
package camera.capture;

public class HideViewRunnable implements Runnable {

    public final FocusClickListener holder;

	public HideViewRunnable(FocusClickListener holder){
		this.holder = holder;
	}
    @Override
    public void run() {
        this.holder.activity.focusIndexView.setVisibility(4);
    }
}
