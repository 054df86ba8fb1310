/*
 * Type token that lets Firebase read each list child as a String-to-Object HashMap.
 */
package com.veldabex.practice;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public final class ListMapType extends GenericTypeIndicator<HashMap<String, Object>> {
}
