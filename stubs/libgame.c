/* Stand-in for the native cocos2d-x game: an empty library, so that
 * System.loadLibrary("game") loads. The game itself is not here. */
