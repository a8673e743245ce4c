// Stands in for FirebaseUI's AuthUI: builds the intent that opens the stand-in sign-in screen.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AuthUI {
    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in provider. */
    public static final class IdpConfig {
        private final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && providerId.equals(((IdpConfig) o).providerId);
        }

        @Override
        public int hashCode() {
            return providerId.hashCode();
        }

        /** Builds the email provider. */
        public static final class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }
    }

    /** Sign-in intent builder. */
    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();

        /** A list holding only the anonymous provider is refused, and a provider listed twice throws. */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            Objects.requireNonNull(idpConfigs, "idpConfigs cannot be null");
            if (idpConfigs.size() == 1
                    && idpConfigs.get(0).getProviderId().equals("anonymous")) {
                throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
            }
            // Clearing first makes the loop replace, not extend, any providers already on the builder.
            providers.clear();
            for (IdpConfig provider : idpConfigs) {
                if (providers.contains(provider)) {
                    throw new IllegalArgumentException("Each provider can only be set once. " + provider.getProviderId() + " was set twice.");
                }
                providers.add(provider);
            }
            return this;
        }

        /** The intent opening the sign-in screen; it answers RESULT_OK once a user is signed in. */
        public Intent build() {
            return new Intent(ActivityThread.currentApplication(), StubSignInActivity.class);
        }
    }
}
