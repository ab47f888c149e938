package ui.widget.dialog.listener;

/**
 * Marks the object a progress dialog's ShadowOptions.listener holds; ProgressDialogManager.dismiss
 * acts on it.
 */
public interface ActionListener {
}
