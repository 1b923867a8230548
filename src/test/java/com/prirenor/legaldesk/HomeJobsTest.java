/*
 * Robolectric tests drive HomeActivity through its role and state checks, its two-tap back exit,
 * and its use of the device location. Each test starts from TestSupport.start and a fresh user,
 * and home() launches the activity and idles so posted work has run before anything is asserted.
 * The location tests grant fine location, switch the GPS provider on or off in the shadow
 * LocationManager before Home is created, then feed one fix through locate(). With
 * ShadowPlaceGeocoder installed, whatever the test puts in its shared address list is what
 * geocoding returns, and launching LandLordDetails afterwards shows where that address ends up.
 */
package com.prirenor.legaldesk;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.prirenor.legaldesk.activity.AgreementDetails;
import com.prirenor.legaldesk.activity.HomeActivity;
import com.prirenor.legaldesk.activity.LandLordDetails;
import com.prirenor.legaldesk.util.SharedPreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.prirenor.legaldesk.TestSupport.click;
import static com.prirenor.legaldesk.TestSupport.dialogMessage;
import static com.prirenor.legaldesk.TestSupport.launch;
import static com.prirenor.legaldesk.TestSupport.next;
import static com.prirenor.legaldesk.WizardJobsTest.select;
import static com.prirenor.legaldesk.WizardJobsTest.selected;
import static com.prirenor.legaldesk.WizardJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's role, state and checks, and the state and address taken from the device
 * location.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The device's geocoder for these tests: Robolectric's own keeps its addresses per instance,
     * and Home makes its Geocoder where it uses it.
     */
    @Implements(Geocoder.class)
    public static class ShadowPlaceGeocoder {
        /**
         * One static list serves every Geocoder instance, so each test clears it before adding its
         * own addresses.
         */
        static final List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Coordinates are ignored and at most maxResults addresses are returned; with one
            // stored address and maxResults 1 the result is that address, and an empty list gives
            // an empty result.
            return addresses.subList(0, Math.min(maxResults, addresses.size()));
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.newUser();
    }

    /**
     * Idling after launch lets Home's queued startup work, including dialogs it posts, finish
     * before the caller inspects it.
     */
    private static HomeActivity home() {
        HomeActivity home = launch(HomeActivity.class);
        TestSupport.idle();
        return home;
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
    }

    @Test
    public void homeChecksRoleAndStateThenOpensTheWizard() throws Exception {
        HomeActivity home = home();
        // The checks run in a fixed order: with no role the role prompt wins, and only once a role
        // is set does the missing state get reported.
        click(home, R.id.tv_start_doc);
        assertEquals("Please Select Your Role", dialogMessage());
        click(home, R.id.tv_tenant);
        click(home, R.id.tv_start_doc);
        assertEquals("Select the State", dialogMessage());
        select(home, R.id.sp_state, "Maharashtra");
        click(home, R.id.tv_start_doc);
        // Maharashtra with a role set does not open the wizard but shows a state-specific notice
        // instead.
        assertEquals("For property located in Maharashtra, you may have to Create Leave and License Agreement.", dialogMessage());
        // The stamp-paper delivery label shows for a state the stand-in does not serve.
        select(home, R.id.sp_state, "Goa");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_stamppaper_delivery).getVisibility());
        select(home, R.id.sp_state, "Delhi");
        assertEquals(View.GONE, home.findViewById(R.id.tv_stamppaper_delivery).getVisibility());

        // The role is kept across a restart, and tapping it again clears it.
        home = home();
        // A freshly launched Home shows tenant in the selected colour, so the role came from
        // stored state rather than from the previous instance.
        assertEquals(home.getResources().getColor(R.color.after_sel_text), ((TextView) home.findViewById(R.id.tv_tenant)).getCurrentTextColor());
        click(home, R.id.tv_tenant);
        click(home, R.id.tv_start_doc);
        assertEquals("Please Select Your Role", dialogMessage());
        click(home, R.id.tv_agent);
        select(home, R.id.sp_state, "Uttar Pradesh");
        click(home, R.id.tv_start_doc);
        // With agent and Uttar Pradesh chosen, start moves on to AgreementDetails and stores the
        // state, with agent recorded as owner value 3.
        next(home, AgreementDetails.class);
        assertEquals("Uttar Pradesh", SharedPreferenceHelper.getPropertyState(home));
        assertEquals(3, SharedPreferenceHelper.getSelectOwner(home));

        // Back twice leaves.
        home.onBackPressed();
        assertEquals("Tap Back again to exit", ShadowToast.getTextOfLatestToast());
        // The second back press follows the toast straight away and finishes Home, starting a
        // home-category intent.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    @Config(shadows = ShadowPlaceGeocoder.class)
    public void locationPreselectsTheStateAndFillsTheLandlordAddress() {
        // Permission and provider state have to be in place before Home is built, because Home
        // looks at them while it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.ENGLISH);
        address.setAdminArea("Tamil Nadu");
        address.setLocality("Chennai");
        address.setSubLocality("Adyar");
        address.setPostalCode("600020");
        ShadowPlaceGeocoder.addresses.clear();
        ShadowPlaceGeocoder.addresses.add(address);

        // Leaving Home before the first fix stops its location updates.
        Robolectric.buildActivity(HomeActivity.class).setup().destroy();
        // Destroying the activity before any fix arrives leaves no listener registered with the
        // LocationManager.
        assertEquals(0, shadowOf(locationManager()).getLocationUpdateListeners().size());

        HomeActivity home = home();
        // The single stored address names Tamil Nadu, so the fix moves the state spinner to it.
        locate();
        assertEquals("Tamil Nadu", selected(home, R.id.sp_state));

        LandLordDetails landlord = launch(LandLordDetails.class);
        // LandLordDetails opened after the fix shows the geocoded sub-locality, locality and
        // postal code in its address fields.
        assertEquals("Adyar", text(landlord, R.id.et_locality));
        assertEquals("Chennai", text(landlord, R.id.et_city));
        assertEquals("600020", text(landlord, R.id.et_pin));
        assertEquals("Tamil Nadu", selected(landlord, R.id.sp_state));
    }

    /**
     * Builds a GPS fix stamped with the current time and sends it through the shadow
     * LocationManager; idling lets Home's listener and geocoding run before returning.
     */
    private static void locate() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(13.0067);
        location.setLongitude(80.2572);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
        TestSupport.idle();
    }

    @Test
    @Config(shadows = ShadowPlaceGeocoder.class)
    public void locationOutsideTheStateListLeavesTheStateToPick() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowPlaceGeocoder.addresses.clear();
        // An address with no admin area leaves the spinner on its prompt entry.
        ShadowPlaceGeocoder.addresses.add(new Address(Locale.ENGLISH));
        HomeActivity home = home();
        locate();
        assertEquals("Property Located At", selected(home, R.id.sp_state));

        // An admin area that the state lists don't name, here a newer union territory.
        Address address = ShadowPlaceGeocoder.addresses.get(0);
        // This changes the very Address object still held in the shared list, so the next Home
        // launch geocodes to Ladakh.
        address.setAdminArea("Ladakh");
        address.setLocality("Leh");
        address.setSubLocality("Changspa");
        address.setPostalCode("194101");
        home = home();
        locate();
        // Choosing the landlord role makes the state the only missing input, so the state prompt
        // proves Ladakh was not picked.
        click(home, R.id.tv_landlord);
        click(home, R.id.tv_start_doc);
        assertEquals("Select the State", dialogMessage());
        // LandLordDetails likewise keeps its state spinner on its own prompt text.
        assertEquals(" Select State ", selected(launch(LandLordDetails.class), R.id.sp_state));
    }

    @Test
    public void gpsOffOffersTheLocationSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With GPS off Home shows its enable-GPS dialog as soon as it starts, and the positive
        // button opens the location settings for a result.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = home();
        assertEquals("If you enable GPS, the App auto-fills your location.", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }
}
