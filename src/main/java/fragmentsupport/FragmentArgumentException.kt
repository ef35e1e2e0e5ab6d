/*
 * Abstract unchecked exception that keeps a reference to the fragment it concerns.
 */
package fragmentsupport

import androidx.fragment.app.Fragment

public abstract class FragmentArgumentException(
    public val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
