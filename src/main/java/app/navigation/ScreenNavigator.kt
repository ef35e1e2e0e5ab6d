/*
 * Implements a Cicerone navigator for one FragmentActivity: each batch first rebuilds a local list
 * of fragment back stack names from the FragmentManager, then runs the commands in order. Forward
 * and Replace either start an activity or commit a fragment transaction into the content
 * container, Back pops one entry or finishes the activity, and BackTo pops toward a named entry or
 * to the root. The local list is updated with each push and pop, so later commands in the same
 * batch see the result of earlier ones before the fragment transactions run.
 */
package app.navigation

import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.cyleno.vaglauncher.R

class ScreenNavigator(
  private val activity: FragmentActivity,
) : Navigator {
  /**
   * Used in showScreen both to check whether a fragment is already shown and as the target of add
   * or replace.
   */
  private val containerId: Int = R.id.content
  private val fragmentManager: FragmentManager = activity.supportFragmentManager
  private val transaction: FragmentFactory = fragmentManager.fragmentFactory
  /**
   * Back stack entry names, bottom first; rebuilt at the start of every applyCommands call.
   */
  private val backStack = ArrayList<String>()

  override fun applyCommands(commands: Array<out Command>) {
    // Runs any pending transactions so that backStackEntryCount includes earlier commits before
    // the list is rebuilt.
    fragmentManager.executePendingTransactions()

    // Rebuild the local copy of the fragment back stack names.
    backStack.clear()
    val size = fragmentManager.backStackEntryCount
    if (size > 0) {
      var i = 0
      while (true) {
        val record = fragmentManager.getBackStackEntryAt(i)
        // An entry without a name is stored as an empty string, so the list length still matches
        // the entry count.
        backStack.add(record.name.orEmpty())
        i++
        if (i >= size) break
      }
    }

    for (command in commands) {
      try {
        handleCommand(command)
      } catch (runtimeException: RuntimeException) {
        throw runtimeException
      }
    }
  }

  fun handleCommand(command: Command) {
    when (command) {
      is Forward -> {
        when (val screen = command.screen) {
          is ActivityScreen -> {
            val intent = screen.createIntent(activity)
            try {
              activity.startActivity(intent, null)
            } catch (notFound: ActivityNotFoundException) {
            }
          }
          is FragmentScreen -> showScreen(screen, true)
        }
      }
      is Replace -> {
        when (val screen = command.screen) {
          is ActivityScreen -> {
            val intent = screen.createIntent(activity)
            try {
              activity.startActivity(intent, null)
            } catch (notFound: ActivityNotFoundException) {
            }
            activity.finish()
          }
          is FragmentScreen -> {
            // With history, the top entry is popped and the new screen is pushed, so the depth
            // stays the same; with no history the screen goes in without a back stack entry and
            // acts as the new root.
            if (backStack.isNotEmpty()) {
              fragmentManager.popBackStack()
              backStack.removeAt(backStack.lastIndex)
              showScreen(screen, true)
            } else {
              showScreen(screen, false)
            }
          }
        }
      }
      is BackTo -> {
        val screen = command.screen
        // A null target means the root: every entry is popped and the list is emptied.
        if (screen == null) {
          backStack.clear()
          fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
          return
        }
        val key = screen.screenKey
        var index = -1
        val iterator = backStack.iterator()
        var i = 0
        while (iterator.hasNext()) {
          if (iterator.next() == key) {
            index = i
            break
          }
          i++
        }
        if (index != -1) {
          val sublist = backStack.subList(index, backStack.size)
          val first = sublist.first().toString()
          fragmentManager.popBackStack(first, 0)
          sublist.clear()
        } else {
          // An unknown key is handled the same way as a null target.
          backStack.clear()
          fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
      }
      is Back -> {
        // Pops one entry; with no entries left, the activity is closed instead.
        if (backStack.isNotEmpty()) {
          fragmentManager.popBackStack()
          backStack.removeAt(backStack.lastIndex)
        } else {
          activity.finish()
        }
      }
    }
  }

  fun showScreen(screen: FragmentScreen, addToBackStack: Boolean) {
    val fragment = screen.createFragment(transaction)
    val newTransaction = fragmentManager.beginTransaction()
    newTransaction.setReorderingAllowed(true)
    val container = containerId
    // The card-flip animations are set only when the container already holds a fragment, so the
    // first screen appears without one.
    if (fragmentManager.findFragmentById(container) != null) {
      newTransaction.setCustomAnimations(
        R.animator.card_flip_right_in,
        R.animator.card_flip_right_out,
        R.animator.card_flip_left_in,
        R.animator.card_flip_left_out,
      )
    }
    // With clearContainer the new fragment replaces everything in the container; otherwise it is
    // added on top of it.
    if (screen.clearContainer) {
      newTransaction.replace(container, fragment, screen.screenKey)
    } else {
      newTransaction.add(container, fragment, screen.screenKey)
    }
    if (addToBackStack) {
      // screenKey is both the fragment tag and the entry name, and BackTo searches the list for
      // that name.
      newTransaction.addToBackStack(screen.screenKey)
      backStack.add(screen.screenKey)
    }
    newTransaction.commit()
  }
}
