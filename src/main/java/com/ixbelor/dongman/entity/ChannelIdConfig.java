package com.ixbelor.dongman.entity;

import anime.aeawi.dongman.App;
import anime.aeawi.dongman.R;

/** The channel id the policy pages are asked for. */
public class ChannelIdConfig {

    public static String getValue() {
        return App.getContext().getString(R.string.channel);
    }
}
