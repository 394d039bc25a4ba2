package app.launcher.ui;

/**
 * Picker change callback registered on the dialog's picker view.
 */
public final class ActionListener implements q1.c_2 {
    public final IconViewHolder2 holder;

    public ActionListener(IconViewHolder2 iconViewHolder2) {
        this.holder = iconViewHolder2;
    }

    @Override
    public final void a() {
        this.holder.getClass();
    }
}
