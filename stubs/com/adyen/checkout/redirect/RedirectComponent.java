// Stand-in for Adyen Checkout's RedirectComponent: handleIntent reads the return URL's query
// parameters (e.g. redirectResult) as the action's details and hands them to the observer.
package com.adyen.checkout.redirect;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.adyen.checkout.components.ActionComponentData;

import org.json.JSONException;
import org.json.JSONObject;

public class RedirectComponent {
    private final Observer<? super ActionComponentData> observer;

    public RedirectComponent(Observer<? super ActionComponentData> observer) {
        this.observer = observer;
    }

    public void handleIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return;
        }
        JSONObject details = new JSONObject();
        try {
            for (String name : data.getQueryParameterNames()) {
                details.put(name, data.getQueryParameter(name));
            }
        } catch (JSONException | UnsupportedOperationException e) {
            return;
        }
        ActionComponentData result = new ActionComponentData();
        result.setDetails(details);
        observer.onChanged(result);
    }
}
