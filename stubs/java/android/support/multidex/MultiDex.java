/* Stand-in for the support library's MultiDex: this host loads all classes from one class path. */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
	public static void install(Context context) {
	}
}
