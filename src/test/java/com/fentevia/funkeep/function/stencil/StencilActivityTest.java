/*
 * Builds StencilActivity from an explicit intent with the default application, drains the main
 * looper, then checks the toolbar title text and that the screen's fragment was added.
 */
package com.fentevia.funkeep.function.stencil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fentevia.funkeep.main.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StencilActivityTest {

    @Test
    public void stencilOpensFromAnExplicitIntentWithItsTitle() {
        StencilActivity stencil = Robolectric.buildActivity(StencilActivity.class,
                new Intent(App.instance, StencilActivity.class)).setup().get();
        // Drained so queued work has run before the title and fragment are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u6807\u9898", stencil.titleName.getText().toString());
        assertTrue(stencil.fragment.isAdded());
    }
}
