/*
 * A single method with no parameters and no result; implementations get no activity instance
 * through it.
 */
package app.donation.hilt;

/**
 * What DonationContextListener casts the activity component to: the hook that injects a
 * DonationActivity. DonationActivity takes its view model from the Hilt view-model factory and
 * has no injected fields, so the component has nothing to set on it.
 */
public interface ActivityComponent {
    void injectDonationActivity();
}
