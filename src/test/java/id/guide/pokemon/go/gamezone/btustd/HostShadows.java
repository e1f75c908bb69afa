package id.guide.pokemon.go.gamezone.btustd;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host configuration named in robolectric.properties, so that the app's own navigation runs as on
 * a device: the framework's TabHost starts each tab's activity, LocalActivityManager can start
 * children, and a child's getParent() is its group.
 */
public class HostShadows {

	/** Replaces Robolectric's TabHost shadow so the framework's own TabHost runs. */
	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	/** Replaces Robolectric's TabSpec shadow so a tab's intent reaches the framework. */
	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	/** Replaces Robolectric's TabActivity shadow so the framework finds its TabHost. */
	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivityGroup {
	}

	/** No intent is an SDK sandbox activity here, so LocalActivityManager can launch children. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class SandboxAuthorityShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Returning false lets LocalActivityManager start every intent as an ordinary child
			// activity.
			return false;
		}
	}

	/** Answers getParent() from the framework's own field, set by LocalActivityManager. */
	@Implements(Activity.class)
	public static class ParentActivityShadow extends ShadowActivity {
		@Implementation
		@Override
		protected Activity getParent() {
			// Reading mParent makes getParent() give the group for a child that
			// LocalActivityManager started.
			return ReflectionHelpers.getField(realActivity, "mParent");
		}
	}
}
