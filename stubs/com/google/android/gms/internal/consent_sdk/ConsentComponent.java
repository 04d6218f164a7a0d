// Stand-in for Google UMP's internal entry point (what UserMessagingPlatform.getConsentInformation
// goes through): getInstance(context).getConsentInformation() gives the one consent information
// of the app.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class ConsentComponent {
    private static ConsentComponent instance;
    private final ConsentInformationImpl consentInformation = new ConsentInformationImpl();

    private ConsentComponent() {
    }

    public static synchronized ConsentComponent getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentComponent();
        }
        return instance;
    }

    public ConsentInformationImpl getConsentInformation() {
        return consentInformation;
    }
}
