/*
 * Main screen: a navigation drawer, a two-page pager showing a map or a list, and a radio toggle
 * kept in step with the pager. User actions go to the injected HomePresenter, which answers
 * through showLogin, showLogout and showFeedbackSuccess. onResume attaches the view and asks for
 * the user and, when missing, the metadata, and onDestroy detaches it. A successful settings
 * result sets needRestart, and the next onResume replaces the activity so attachBaseContext can
 * apply the chosen language. The pager's fragments come from injected Lazy providers through the
 * adapter's ProvideFragmentListener.
 */
package raldelix.com.toilettracker.ui.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.Lazy;
import dagger.android.support.DaggerAppCompatActivity;

import java.security.MessageDigest;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.ui.add_toilet.AddToiletActivity;
import raldelix.com.toilettracker.ui.feedback.FeedbackDialog;
import raldelix.com.toilettracker.ui.feedback.FeedbackListener;
import raldelix.com.toilettracker.ui.login.LoginActivity;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsActivity;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsActivity;
import raldelix.com.toilettracker.ui.settings.SettingsActivity;
import raldelix.com.toilettracker.util.MyContextWrapper;

import timber.log.Timber;

public class HomeActivity extends DaggerAppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, HomeContract.View {


    /**
     * Request codes keep the two result sources apart in onActivityResult; any other code is
     * forwarded to the fragments the activity holds.
     */
    private static final int LOGIN_REQUEST = 99;
    private static final int SETTINGS_REQUEST = 98;
    /**
     * Set only by a successful settings result. onActivityResult runs before onResume, so that
     * onResume sees it and starts a fresh instance, which begins with false again.
     */
    private boolean needRestart = false;


    /**
     * Wrapping the fragments in Lazy delays building each one until the pager first asks for its
     * page.
     */
    @Inject Lazy<MapFragment> mapFragmentProvider;
    @Inject Lazy<ListFragment> listFragmentProvider;


    @Inject HomePagerAdapter mPagerAdapter;
    @Inject HomePresenter mHomePresenter;
    @Inject @Language BooleanPreference isLanguageEnglish;


    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.nav_view) NavigationView navigationView;
    @BindView(R.id.home_map_view) RadioButton mMapView;
    @BindView(R.id.home_list_view) RadioButton mListView;
    @BindView(R.id.home_toggle_view) RadioGroup mToggleView;
    @BindView(R.id.home_pager) ViewPager mPager;


    /**
     * Positions match the pager order; any other position falls back to the map fragment. Lazy.get
     * returns the same instance each time, but after a restore the pager keeps the fragments it
     * restored and does not ask for these.
     */
    ProvideFragmentListener listener = new ProvideFragmentListener() {
        @Override public Fragment provideFragment(int position) {
            switch (position) {
                case 0:
                    return mapFragmentProvider.get();
                case 1:
                    return listFragmentProvider.get();
                default:
                    return mapFragmentProvider.get();

            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Timber.w("onCreate");

        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; setSupportActionBar then makes getSupportActionBar non-null for the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bindViews();
    }


    private void bindViews() {
        // The toggle lets the toolbar's home icon open and close the drawer, and syncState draws
        // the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.nav_nearby_toilets);


        // Only the button for the other page stays visible, so the toggle always offers the
        // switch. A radio change moves the pager and a page change checks the radio; each echo
        // lands on the state already set, which RadioGroup and ViewPager ignore, so the pair
        // settles after one round.
        mToggleView.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.home_map_view:
                    mPager.setCurrentItem(0);
                    mMapView.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    break;
                case R.id.home_list_view:
                    mPager.setCurrentItem(1);
                    mListView.setVisibility(View.GONE);
                    mMapView.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // The listener is set before setAdapter because the pager may ask the adapter for
        // fragments as soon as it has one.
        mPagerAdapter.setListener(listener);
        mPager.setAdapter(mPagerAdapter);
        // FragmentPagerAdapter tags its fragments with the container id, so that id must stay
        // fixed for restored fragments to be matched to their pages.
        mPager.setId(R.id.home_pager);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {

            }

            // Only two positions exist, matching the adapter's count of 2; the scroll callbacks
            // are not needed.
            @Override public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mToggleView.check(R.id.home_map_view);
                        break;
                    case 1:
                        mToggleView.check(R.id.home_list_view);
                        break;
                }
            }

            @Override public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override protected void onResume() {
        Timber.w("onResume");
        super.onResume();
        // Restarting lets the new instance's attachBaseContext read the language just chosen;
        // returning early skips attaching the presenter to an activity that is finishing.
        if (needRestart) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            this.finish();
            return;
        }

        getSupportActionBar().setTitle(R.string.app_name);
        // The view is attached again on each resume but dropped only in onDestroy.
        mHomePresenter.takeView(this);
        navigationView.setCheckedItem(R.id.nav_nearby_toilets);
        // The answer arrives through showLogin or showLogout.
        mHomePresenter.getLoggedUser();


        // Metadata is requested only while the shared ToiletSingleton holds none.
        if (ToiletSingleton.getInstance().getMetadata() == null)
            mHomePresenter.getMetadata();


    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mHomePresenter.dropView();
    }

    @Override public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST) {
            // Nothing more is needed here: the onResume that follows this callback asks the
            // presenter for the logged user again.
            if (resultCode == RESULT_OK) {
                Timber.i("Works");
            }
        } else if (requestCode == SETTINGS_REQUEST) {
            if (resultCode == RESULT_OK) {
                needRestart = true;
            }
        } else {
            // Results not meant for this activity go to the fragments the pager shows, restored ones
            // included; each page acts only on its own request code, whichever page is visible.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_radius) {
            // Returning false lets the activity pass the radius item on to its fragments'
            // onOptionsItemSelected.
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Nearby toilets is this screen, so choosing it only closes the drawer below.
        if (id == R.id.nav_nearby_toilets) {

        } else if (id == R.id.nav_settings) {
            // Started for a result so onActivityResult can tell a saved change from a plain back
            // press.
            startActivityForResult(new Intent(this, SettingsActivity.class), SETTINGS_REQUEST);
        } else if (id == R.id.nav_login) {
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
        } else if (id == R.id.nav_logout) {
            mHomePresenter.doLogout();
        } else if (id == R.id.nav_add_toilet) {
            startActivity(new Intent(this, AddToiletActivity.class));
        } else if (id == R.id.nav_my_toilets) {
            Intent intent = new Intent(this, MyToiletsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        } else if (id == R.id.nav_rate_app) {
            rateApplication();
        } else if (id == R.id.nav_provide_feedback) {
            sendFeedback();
        } else if (id == R.id.nav_my_reviews) {
            startActivity(new Intent(this, MyReviewsActivity.class));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as selected.
        return true;
    }

    private void sendFeedback() {

        FeedbackListener listener = new FeedbackListener() {
            @Override public void sendFeedback(String name, String feedback) {
                mHomePresenter.sendFeedback(name, feedback);
            }
        };
        FeedbackDialog dialog = new FeedbackDialog();
        // show only queues the fragment transaction, so setting the listener right after still
        // comes before any tap on submit.
        dialog.show(getSupportFragmentManager(), "feedback");
        dialog.setFeedbackListener(listener);
    }

    private void rateApplication() {
        // A market link opens the store app on this package's page; with no app to handle it,
        // startActivity throws and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.playstore_not_available, Toast.LENGTH_SHORT).show();

        }
    }

    @Override public void showLogin(User user) {
        // Both fields live in the first header view of the drawer.
        TextView name = navigationView.getHeaderView(0).findViewById(R.id.navigation_header_name);
        TextView email = navigationView.getHeaderView(0).findViewById(R.id.navigation_header_email);

        name.setText(user.getName());
        email.setText(user.getEmail());

        // Logged in: login is hidden and logout, my toilets and add toilet are shown; showLogout
        // sets the opposite.
        navigationView.getMenu().findItem(R.id.nav_login).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_my_toilets).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_add_toilet).setVisible(true);

    }

    @Override public void showLogout() {
        TextView name = navigationView.getHeaderView(0).findViewById(R.id.navigation_header_name);
        TextView email = navigationView.getHeaderView(0).findViewById(R.id.navigation_header_email);

        name.setText("");
        email.setText("");

        navigationView.getMenu().findItem(R.id.nav_login).setVisible(true);
        navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_my_toilets).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_add_toilet).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_nearby_toilets).setChecked(true);
    }

    @Override public void showFeedbackSuccess(boolean isSuccess) {
        if (isSuccess)
            Toast.makeText(this, R.string.thank_you_for_submitting, Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, R.string.cant_send_feedback, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.home_add_new)
    public void showAddNew(View addNew) {
        // Without a login the user goes to the login screen; its result is only logged, so the add
        // screen does not open by itself afterwards and needs another tap.
        if (mHomePresenter.isLogged())
            startActivity(new Intent(this, AddToiletActivity.class));
        else
            startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
    }

    @Override protected void attachBaseContext(Context base) {
        Timber.w("AttachBase");

        // Only on API levels above 25 is the base context wrapped with a locale: "en" when the
        // stored flag is true, "bn" otherwise. The preference is read directly because this runs
        // before onCreate, where injected fields such as isLanguageEnglish are filled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
            // A missing key counts as English.
            boolean isEnglish = prefs.getBoolean("is_english_language_key", true);

            super.attachBaseContext(MyContextWrapper.wrap(base, isEnglish ? "en" : "bn"));
        } else
            super.attachBaseContext(base);

    }

    /**
     * Returns the Base64 text of an SHA-1 digest of the app's signing certificate, logging the
     * package name and each hash. With several signatures the last one is returned; any exception
     * is logged and ends the loop, leaving null if no hash was made yet.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        String packageName = null;
        try {
            //getting application package name, as defined in manifest
            packageName = context.getApplicationContext().getPackageName();

            //Retrieving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                // "SHA" names SHA-1 in the standard Java providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a trailing newline to the encoded text.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key);
            }
        } catch (Exception e) {
            Log.e("Name not found", e.toString());

        }

        return key;
    }

    /**
     * Two-page adapter that asks its listener for each page's fragment; setListener must run
     * before the pager is given this adapter.
     */
    public static class HomePagerAdapter extends FragmentPagerAdapter {

        private ProvideFragmentListener listener;

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        void setListener(ProvideFragmentListener listener) {
            this.listener = listener;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment for the position is already
         * attached or restored under its tag.
         */
        @Override public Fragment getItem(int position) {
            return listener.provideFragment(position);
        }

        @Override public int getCount() {
            return 2;
        }
    }


    interface ProvideFragmentListener {
        Fragment provideFragment(int position);
    }
}
