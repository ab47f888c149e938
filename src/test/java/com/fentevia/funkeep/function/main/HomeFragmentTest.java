package com.fentevia.funkeep.function.main;

import static host.band.StandInBand.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.manager.BTBluetoothManager;
import app.data.entity.SportSpeedInfo;
import app.sport.ui.SportPresenterImpl;
import app.data.entity.StepsInfo;
import app.util.CalendarUtils;
import data.store.DatabaseManager;

import com.control.circleprogress.CircleProgress;
import com.fentevia.data.bean.Sport;
import com.fentevia.data.bean.Steps;
import com.fentevia.funkeep.function.sport.SportActivity;
import com.fentevia.funkeep.function.stepdetails.StepDetailActivity;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.main.FreshProcessApp;
import com.fentevia.funkeep.main.MainActivity;
import com.fentevia.funkeep.main.StartExample;
import com.link.funfittest.R;

import host.band.StandInBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/** The Home tab from the program's start, filled by the stand-in band's sync. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshProcessApp.class)
public class HomeFragmentTest {
    /**
     * An upper bound for each runUntil wait, not a delay.
     */
    private static final Duration WAIT = Duration.ofSeconds(60);
    private StandInBand band;
    private MainActivity main;

    @Before
    public void start() {
        band = new StandInBand(App.instance, "FunBand B7", "C4:7C:8D:6A:11:22");
        band.liveDays(3, 7);
        band.comeIntoRange();
        main = StartExample.launch();
    }

    /** Lets butterknife's click debounce re-arm (it posts to the main looper) before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // Throws if the row is not laid out yet; callers that poll check shows first.
        return home.rvHome.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the list shows a row at the position (it may be between a data change and its layout). */
    private boolean shows(int position) {
        return ((HomeFragment) main.fragments.get(0)).rvHome.findViewHolderForAdapterPosition(position) != null;
    }

    private String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private int ringSteps() {
        // Returns -1 while row 0 is not shown, so a wait for a real step count keeps polling
        // instead of failing.
        return shows(0) ? Math.round(((CircleProgress) row(0).findViewById(R.id.progress_home_step)).getValue()) : -1;
    }

    /**
     * Connects, waits until the band sent its steps and today's show on the card, has the band send
     * its runs, then shows yesterday and waits for its steps and its sport row.
     */
    private LocalDate syncAndShowYesterday() {
        BTBluetoothManager.getInstance().connect(band.address);
        LocalDate today = LocalDate.now();
        // The band having no records of type 0x22 left, and the ring matching today's count,
        // together mean the sync reached the card.
        assertTrue(runUntil(() -> band.held(0x22) == 0 && ringSteps() == band.stepsOf(today), WAIT));
        // The count is read before sending, so the store can be waited on to reach it.
        int sports = band.heldSports();
        band.sendSportRecords();
        assertTrue(runUntil(() -> DatabaseManager.getInstance().getSportBox().query().build().find().size() == sports,
                WAIT));
        main.findViewById(R.id.img_date_previous).performClick();
        LocalDate yesterday = today.minusDays(1);
        // Row 1 is waited for as well, because the sport row can be laid out after the step ring
        // updates.
        assertTrue(runUntil(() -> ringSteps() == band.stepsOf(yesterday) && shows(1), WAIT));
        return yesterday;
    }

    @Test
    public void homeShowsTheSyncedDaysStepsAndSportRows() {
        LocalDate day = syncAndShowYesterday();
        // The date bar shows the day of month as two digits, for example 07.
        assertEquals(String.format("%02d", day.getDayOfMonth()), text(main.getWindow().getDecorView(), R.id.tv_date_cutover_day));
        Steps stored = DatabaseManager.getInstance().getStepsQuery().equal(StepsInfo.date, day.toString())
                .equal(StepsInfo.dayData, true).build().findFirst();
        // Distance is stored in metres and shown in km; the tolerance of 0.005 allows two-decimal
        // rounding, so 2345 m shows as 2.35.
        assertEquals(stored.getDistance() / 1000.0, Double.parseDouble(text(row(0), R.id.tv_home_dis)), 0.005);
        // the band's small calories show as kcal, its running active seconds as minutes:seconds
        assertEquals(Math.round(stored.getCalorie() / 1000.0), Long.parseLong(text(row(0), R.id.tv_home_cal)));
        // Makes the two checks around it meaningful: at least 1 kcal, and more than a minute, so
        // 125 s must show as 02:05.
        assertTrue(stored.getCalorie() >= 1000 && stored.getTime() > 60);
        assertEquals(String.format("%02d:%02d", stored.getTime() / 60, stored.getTime() % 60), text(row(0), R.id.tv_home_time));
        assertEquals("Walk", text(row(1), R.id.tv_home_sport_mode)); // the band sends its runs as mode 1
        // A pace such as 8'05": minutes, then two-digit seconds.
        assertTrue(text(row(1), R.id.tv_home_sport_speed).matches("\\d+'\\d\\d\""));
    }

    @Test
    public void theStepsCardOpensStepDetailsForTheShownDay() {
        LocalDate day = syncAndShowYesterday();
        row(0).findViewById(R.id.cv_home_step).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StepDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The card passes the shown day, not today, as an ISO date string.
        assertEquals(day.toString(), intent.getStringExtra("dateStr"));
        StepDetailActivity details = Robolectric.buildActivity(StepDetailActivity.class, intent).setup().get();
        assertTrue(runUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_date_cutover_day)
                .equals(String.format("%02d", day.getDayOfMonth())), WAIT));
    }

    @Test
    public void aSportRowOpensItsRecordAndTheRatingIsSavedOnClose() {
        syncAndShowYesterday();
        row(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SportActivity> controller = Robolectric.buildActivity(SportActivity.class, intent).setup();
        SportActivity activity = controller.get();
        // The record is loaded by the id the row put in the intent, so the values are compared
        // with the same Sport.
        Sport sport = DatabaseManager.getInstance().getSportBox().get(intent.getLongExtra("SportId", 0));
        assertTrue(runUntil(() -> !text(activity.getWindow().getDecorView(), R.id.tv_sport_distance).isEmpty(),
                WAIT));
        assertEquals(sport.getDistance() / 1000.0,
                Double.parseDouble(text(activity.getWindow().getDecorView(), R.id.tv_sport_distance)), 0.005);
        int speeds = DatabaseManager.getInstance().getSportSpeedBox().query()
                .equal(SportSpeedInfo.startTimestamp, sport.getStartTimestamp()).build().find().size();
        RecyclerView bars = activity.findViewById(R.id.rv_sport_speed);
        // speeds > 0 makes sure the count comparison is not passed by two empty lists.
        assertTrue(speeds > 0 && runUntil(() -> bars.getAdapter().getItemCount() == speeds, WAIT));
        activity.findViewById(R.id.img_sport_satisfied).performClick();
        // The rating is saved only as the screen closes, so the full lifecycle is run before
        // reading reserve1 back.
        controller.pause().stop().destroy();
        assertEquals(1, DatabaseManager.getInstance().getSportBox().get(sport.getId()).getReserve1());
    }

    @Test
    public void imperialUnitsFromTheBandShowMilesOnTheCardAndTheRecord() {
        // Set before the sync, so the units come from the band's settings.
        band.metric = false;
        syncAndShowYesterday();
        assertEquals("mi", text(row(0), R.id.tv_home_dis_unit));
        row(1).performClick();
        SportActivity activity = Robolectric.buildActivity(SportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(runUntil(() -> !text(activity.getWindow().getDecorView(), R.id.tv_sport_distance).isEmpty(),
                WAIT));
        Sport sport = ((SportPresenterImpl) activity.presenter).currentSport;
        // A mile is 1609.344 m; the shown value is allowed a tolerance of 0.01.
        assertEquals(sport.getDistance() / 1609.344,
                Double.parseDouble(text(activity.getWindow().getDecorView(), R.id.tv_sport_distance)), 0.01);
        assertEquals("mi", text(activity.getWindow().getDecorView(), R.id.tv_sport_distance_unit));
        int perMile = (int) Math.round(sport.getAverageEveryKMTime() * 1.609344); // a mile takes longer than a km
        // Worked example: 300 s per km × 1.609344 = 482.8, rounded to 483, shown as 8'03".
        assertEquals(perMile / 60 + "'" + String.format("%02d", perMile % 60) + "\"", text(row(1), R.id.tv_home_sport_speed));
    }

    @Test
    public void nextDayIsRefusedOnToday() {
        // On launch the tab shows today, so moving to the next day is refused with a toast.
        main.findViewById(R.id.img_date_next).performClick();
        assertEquals("This is already today", ShadowToast.getTextOfLatestToast());
        // substring(8) takes the day part of a date in the form yyyy-MM-dd; it checks that the
        // shown day did not change.
        assertEquals(CalendarUtils.getToday().substring(8), text(main.getWindow().getDecorView(), R.id.tv_date_cutover_day));
    }
}
