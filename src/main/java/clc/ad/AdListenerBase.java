/*
 * Lets several listeners watch one ad. The ad holds this one listener, and each callback it gets
 * is passed on to whatever has been added by that time. A listener added later hears only the
 * callbacks that fire after it is added.
 */
package clc.ad;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The composite listener: each callback is passed on to every added listener, in the order added.
 */
public class AdListenerBase extends AdListener {
    /**
     * Duplicates are kept and nothing is ever removed, so a listener added twice hears each
     * callback twice.
     */
    private final List<AdListener> listeners = new ArrayList<>();

    public void addAdListener(AdListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onAdLoaded() {
        for (AdListener listener : listeners) listener.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        for (AdListener listener : listeners) listener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
        for (AdListener listener : listeners) listener.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        for (AdListener listener : listeners) listener.onAdClosed();
    }
}
