// Stand-in for the ironSource mediation SDK, which no registry here serves: the integration
// check, a no-op here.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public final class IntegrationHelper {

    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
    }
}
