/*
 * Acts as a two-way button beside the search field: when the field is empty it launches the
 * platform speech recognizer, and when it holds text it clears the field.
 */
package app.search;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.dortanix.iphonelauncher.HomeActivity;

import app.dragdrop.PageController2;
import app.compat.MultiTypeWrapper;

public final class VoiceSearchClickListener implements View.OnClickListener
{
    public final SearchOverlay searchView;

    public VoiceSearchClickListener(SearchOverlay searchOverlay)
    {
        this.searchView = searchOverlay;
    }

    @Override
    public final void onClick(View view)
    {
        SearchOverlay overlay = this.searchView;
        String str = overlay.searchField.getText().toString();

        // An empty field starts voice input, otherwise the field is cleared
        if (str.isEmpty())
        {
            // Reaches the activity through the host controller's home layout; the cast chain
            // requires a PageController2 host whose wrapped listener target is a HomeActivity.
            ComponentActivity activity = (HomeActivity) ((MultiTypeWrapper)((PageController2)overlay.hostController).homeLayout.orgListener).target;
            try
            {
                Intent voiceSearchIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                voiceSearchIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                voiceSearchIntent.putExtra("android.speech.extra.PROMPT", "speak up");
                // Request code 1 comes back with the recognizer's result to the activity's result
                // callback.
                activity.startActivityForResult(voiceSearchIntent, 1);
            }
            catch (ActivityNotFoundException anfe)
            {
                // Shown when no installed app handles speech recognition, so the failed launch
                // ends in a short message instead of an exception.
                Toast.makeText(activity, 0x7f12016a, Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            overlay.searchField.setText("");
        }
    }
}
