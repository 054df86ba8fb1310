/*
 * Type token that lets Firebase read each chat child as a String-to-Object HashMap.
 */
package com.veldabex.practice;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

public final class ChatMessageType extends GenericTypeIndicator<HashMap<String, Object>> {
}
