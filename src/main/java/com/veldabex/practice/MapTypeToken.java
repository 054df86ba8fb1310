/*
 * Type token that lets Firebase read a child as HashMap<String, Object>.
 */
package com.veldabex.practice;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public final class MapTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
}
