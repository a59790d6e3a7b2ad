/*
 * Runs the app's screens under Robolectric, each reached as the app reaches it: from the launcher
 * intent through the splash screen to the picker or home, following the activity each one starts.
 * Tests change the manifest meta-data and the global preferences to pick a build and a first
 * launch, and record every media player created so sounds can be checked.
 */
package com.cydanix.kelimeavi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydanix.UIKit.H;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The screens, each reached from the launcher as the app opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	
	private final Application app=RuntimeEnvironment.getApplication();
	private final List<ShadowMediaPlayer> players=new ArrayList<>();
	// Position of Deutsch (index 6) and English (index 7) among LanguageView's flags.
	private static final int DE=9, EN=10;
	
	@Before
	public void setUp() {
		// Cleared so each test starts with no forced language.
		H.forcedLanguage=null;
		// An asset's descriptor becomes a data source named by its start offset, so a test can
		// tell which asset a player opened by comparing offsets.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset at "+offset);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}
	
	/**
	 * The app's manifest meta-data, changed in place before launch to choose a build's settings.
	 */
	private Bundle metaData() {
		return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
	}
	
	private SharedPreferences global() {
		return app.getSharedPreferences("global", 0);
	}
	
	// Shows the activity that the intent names, and lets the clock run.
	@SuppressWarnings("unchecked")
	private Activity show(Intent intent) throws Exception {
		Activity activity=Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return activity;
	}
	
	private Activity next(Activity from) throws Exception {
		// getNextStartedActivity gives the intent the activity started, so each call moves one
		// screen forward.
		return show(shadowOf(from).getNextStartedActivity());
	}
	
	private MainView splash() throws Exception {
		return (MainView) show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}
	
	private Activity launch() throws Exception {
		return next(splash());
	}
	
	/**
	 * The picker's children are taken as logo at 0, start button at 1, label at 2, and from 3 a
	 * flag then its overlay per position, so position p's overlay is child 4+2p; alpha 255 means
	 * shown, 0 hidden.
	 */
	private int overlay(LanguageView picker, int position) {
		return ((ImageView) picker.vi_main.getChildAt(4+2*position)).getImageAlpha();
	}
	
	@Test
	public void splashShowsLogoAndFooterThenOpensPickerOnFirstLaunch() throws Exception {
		MainView splash=splash();
		assertTrue(splash.iv_logo.getDrawable()!=null);
		assertEquals("\u00a92012 examplesoft", splash.footerFugo.getText().toString());
		assertEquals("1.0", splash.footerVersion.getText().toString());
		assertTrue(next(splash) instanceof LanguageView);
	}
	
	@Test
	public void deviceLanguageWithNoLogoIsKeptUntilThePickerMapsIt() throws Exception {
		Locale.setDefault(new Locale("ga", "IE"));
		MainView splash=splash();
		assertNull(splash.iv_logo.getDrawable());
		// The device language is stored even with no matching code, so its index is -1 until the
		// picker replaces it with index 8.
		assertEquals("ga", H.GlobalLang());
		assertEquals(-1, H.GlobalLanguageIndex());
		assertTrue(next(splash) instanceof LanguageView);
		assertEquals(8, H.GlobalLanguageIndex());
	}
	
	@Test
	public void forcedLanguageBuildGoesHomeInThatLanguage() throws Exception {
		metaData().putString("forcedLanguage", "de");
		assertTrue(launch() instanceof HomeView);
		assertEquals("de", H.GlobalLang());
		assertEquals(1, global().getInt("firstOpen", 0));
	}
	
	@Test
	public void buildThatIsNotWordzTakesInitialLocalLanguage() throws Exception {
		metaData().putBoolean("isWordz", false);
		assertTrue(launch() instanceof HomeView);
		assertEquals("tr", H.GlobalLang());
	}
	
	@Test
	public void languageCodesAndIndexesAgreeAndGuessingAgainKeepsTheIndex() {
		H.globalContext=app;
		// All 39 codes are set in turn; each must give back its own index, and a second guess must
		// keep it, except for the six indices the test expects SetFirstLanguage to replace with 8.
		for (int i=0;i<39;i++) {
			H.SetGlobalLanguageIndex(i);
			assertEquals(i, H.GlobalLanguageIndex());
			LanguageView.SetFirstLanguage();
			boolean chosenOnly=i==2||i==12||i==15||i==17||i==19||i==29;
			assertEquals(chosenOnly ? 8 : i, H.GlobalLanguageIndex());
		}
	}
	
	@Test
	public void firstLanguageIsGuessedFromTheDeviceLocale() {
		H.globalContext=app;
		String[][] cases={{"de", "DE", "6"}, {"en", "US", "7"}, {"en", "GB", "8"}, {"pt", "BR", "2"}, {"ar", "BR", "0"}, {"ga", "IE", "8"}};
		for (String[] c : cases) {
			Locale.setDefault(new Locale(c[0], c[1]));
			H.SetGlobLang(c[0]);
			LanguageView.SetFirstLanguage();
			// The locale in the message names the failing case; each case stores the locale's
			// language before the guess.
			assertEquals(c[0]+"_"+c[1], Integer.parseInt(c[2]), H.GlobalLanguageIndex());
		}
	}
	
	@Test
	public void tappingAFlagMovesTheOverlayLabelAndLogo() throws Exception {
		LanguageView picker=(LanguageView) launch();
		assertEquals(255, overlay(picker, EN));
		Drawable logo=((ImageView) picker.vi_main.getChildAt(0)).getDrawable();
		// A second tap on the same flag must leave the overlays as they are.
		for (int tap=0;tap<2;tap++) {
			picker.vi_main.getChildAt(3+2*DE).performClick();
			assertEquals(255, overlay(picker, DE));
			assertEquals(0, overlay(picker, EN));
		}
		// Starten is the Start word at index 6, and the logo must be a new drawable after the
		// switch.
		assertEquals("Starten", ((TextView) picker.vi_main.getChildAt(2)).getText().toString());
		assertNotSame(logo, ((ImageView) picker.vi_main.getChildAt(0)).getDrawable());
	}
	
	@Test
	public void startKeepsThePickAndOpensHome() throws Exception {
		LanguageView picker=(LanguageView) launch();
		picker.vi_main.getChildAt(3+2*DE).performClick();
		Store store=Store.myStore();
		picker.vi_main.getChildAt(1).performClick();
		assertEquals(1, global().getInt("firstOpen", 0));
		// gameSettings must be the preferences file named by PREFS_NAME and the picked code, so a
		// value written through it shows up there.
		H.gameSettings.edit().putInt("probe", 1).commit();
		assertEquals(1, app.getSharedPreferences(H.PREFS_NAME+"de", 0).getInt("probe", 0));
		// Starting must drop the shop made before, so the next myStore() builds a new one.
		assertNotSame(store, Store.myStore());
		assertTrue(next(picker) instanceof HomeView);
		assertTrue(launch() instanceof HomeView);
		assertEquals("de", H.GlobalLang());
	}
	
	@Test
	public void homeOpensNewsWhichPlaysTswishAndCloses() throws Exception {
		metaData().putBoolean("isWordz", false);
		HomeView home=(HomeView) launch();
		// Child 1 of home's view is the news button, after the logo at 0.
		home.view.getChildAt(1).performClick();
		// Players from earlier screens are dropped so index 0 is the first player the news screen
		// makes.
		players.clear();
		NewsView news=(NewsView) next(home);
		try (AssetFileDescriptor tswish=app.getAssets().openFd("tswish.wav")) {
			assertEquals(DataSource.toDataSource("asset at "+tswish.getStartOffset()), players.get(0).getDataSource());
		}
		news.vi_main.getChildAt(2).performClick();
		assertTrue(news.isFinishing());
	}
	
	@Test
	@Config(qualifiers="w360dp-h640dp")
	public void layoutSitsBelowTheTopBandOnce() throws Exception {
		LanguageView picker=(LanguageView) launch();
		int[] at=new int[2];
		// The first flag, at 17,80 in units.
		picker.vi_main.getChildAt(3).getLocationOnScreen(at);
		// 360/320 gives RATIO 1.125; the layout is 480x1.125=540 px tall, leaving 100 of the 640,
		// so TOP is the upper half, 50.
		assertEquals(1.125, H.RATIO, 0.001);
		assertEquals(50, H.TOP, 0.001);
		// x is I(17)=round(19.125)=19, y is I(80)=90 plus TOP 50=140; a nested UIView adding TOP
		// again would give 190.
		assertEquals(19, at[0]);
		assertEquals(140, at[1]);
	}
}
