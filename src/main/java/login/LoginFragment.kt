/*
 * An empty Fragment subclass that adds no views or behaviour.
 */
package login

import androidx.fragment.app.Fragment

class LoginFragment : Fragment()
