/*
 * On a click, empties the title bar's edit field and then asks AppUtils to show the keyboard for
 * that same field, so a new folder name can be typed straight away.
 */
package folder;

import android.view.View;

import com.dortanix.iphonelauncher.utils.AppUtils;

public final class ClearTitleClickListener implements View.OnClickListener
{
    public final FolderTitleBar titleBar;
    
    public ClearTitleClickListener(final FolderTitleBar titleBar) {
        super();
        this.titleBar = titleBar;
    }
    
    @Override
    public final void onClick(final View view) {
        titleBar.titleEdit.setText("");
        AppUtils.showKeyboard(titleBar.getContext(), titleBar.titleEdit);
    }
}
