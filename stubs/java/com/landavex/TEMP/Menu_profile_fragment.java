// TEMP: stands in for the project's own com.landavex.Menu_profile.Menu_profile_fragment (issue #4),
// which is not in the build yet, so that the Shop pages that open it compile. Drop this file when
// the real one is brought into the build (build/prepare.py stops on the duplicate).
package com.landavex.Menu_profile;

import androidx.fragment.app.Fragment;

public class Menu_profile_fragment extends Fragment {
}
