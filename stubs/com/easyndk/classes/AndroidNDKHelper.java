package com.easyndk.classes;

/**
 * Stand-in for the native game's message helper: keeps the object that the game's messages go
 * to.
 */
public class AndroidNDKHelper {

	public static Object receiver;

	public static void SetNDKReciever(Object receiver) {
		AndroidNDKHelper.receiver = receiver;
	}
}
