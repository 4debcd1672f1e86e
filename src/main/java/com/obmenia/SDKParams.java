package com.obmenia;

/** The channel's settings, handed to the adapter's getParams. */
public class SDKParams {
}
