/*
 * Folder-style view that shows a calendar widget preview in three sizes: square, wide and agenda.
 * The constructor builds a white CalendarTheme with black for other days and a red today colour.
 * It then loads today's events once and draws each size into an ImageView that fills cards 0, 1
 * and 2. onHide redraws all three bitmaps from the stored event list and theme without loading the
 * events again.
 */
package app.widget;

import app.theme.CalendarTheme;

import app.watchface2.WidgetRenderer;

import app.folder.FolderView;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;

public final class WidgetView extends FolderView {

	public WidgetView(final Context context) {
		super(context);

		setLabel(2131231215, getResources().getString(2131886140));

		iconView.setImageBitmap(LauncherUtils.createDrawableBitmap(150, context));

		showTexts(new int[]{2131886533}, new int[]{2131886182});

		// appItem holds the theme, and the drawing calls below and in onHide cast it back to
		// CalendarTheme.
		appItem = new CalendarTheme(2, 2, getContext().getString(2131886140), System.currentTimeMillis());
		((CalendarTheme) appItem).setFont("SFProTextMedium.otf");
		((CalendarTheme) appItem).setColor1(Color.WHITE);
		((CalendarTheme) appItem).setColor2(Color.WHITE);
		((CalendarTheme) appItem).setColor3(Color.WHITE);
		((CalendarTheme) appItem).setColorOther(Color.BLACK);
		((CalendarTheme) appItem).setColorToday(Color.parseColor("#ea4e3d"));

		// Falls back to an empty list when the events cannot be loaded
		ArrayList events;
		try {

			events = WidgetRenderer.loadTodayEvents(context);

		} catch (Exception e) {

			events = new ArrayList<>();

		}
		// iconList is final and set only here, so events changed after construction do not appear
		// when onHide redraws.
		iconList = events;

		firstView = new ImageView(context);
		firstView.setImageBitmap(WidgetRenderer.drawSquareCalendar(context, iconList, (CalendarTheme) appItem));
		// Passing -1 for both width and height is MATCH_PARENT, so each bitmap view fills its
		// card.
		getCard(0).addView(firstView, -1, -1);

		secondView = new ImageView(context);
		secondView.setImageBitmap(WidgetRenderer.drawWideCalendar(context, iconList, (CalendarTheme) appItem));
		getCard(1).addView(secondView, -1, -1);

		thirdView = new ImageView(context);
		thirdView.setImageBitmap(WidgetRenderer.drawAgendaWidget(context, iconList, (CalendarTheme) appItem));
		getCard(2).addView(thirdView, -1, -1);

	}

	public final ImageView firstView, secondView, thirdView;
	public final ArrayList iconList;

	@Override
	public final void onHide() {

		firstView.setImageBitmap(WidgetRenderer.drawSquareCalendar(getContext(), iconList, (CalendarTheme) appItem));
		secondView.setImageBitmap(WidgetRenderer.drawWideCalendar(getContext(), iconList, (CalendarTheme) appItem));
		thirdView.setImageBitmap(WidgetRenderer.drawAgendaWidget(getContext(), iconList, (CalendarTheme) appItem));

	}

}
