/*
 * Forwards clicks that pass the Butter Knife debounce check to the held fragment's onViewClick,
 * with the clicked view unchanged.
 */
package app.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fentevia.funkeep.function.personal.PersonalFragment;
import com.fentevia.funkeep.function.personal.PersonalFragment_ViewBinding;

public class PersonalClickListenerOne extends DebouncingOnClickListener {
    public final PersonalFragment fragment;

    public PersonalClickListenerOne(
            PersonalFragment_ViewBinding binding,
            PersonalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The base class calls this from onClick only while it is not debouncing.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClick(view);
    }
}
