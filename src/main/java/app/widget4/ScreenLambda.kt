/*
 * Turns one untyped argument into a result through a branch fixed by the index given at
 * construction, so a single class can stand in for many different function values. Each branch
 * casts its input to the type it expects, so a mismatched argument throws ClassCastException, and
 * callers get Any? back and must cast it. The branches cover widget list keys and views,
 * navigation and ViewModel setup, JSON descriptor setup, log-write failures and turning API error
 * bodies into failed Result values.
 */
package app.widget4

import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import app.layout.CustomPage
import app.layout.Filled
import app.layout.Panel
import app.model2.AndroidWidget
import app.widget2.WidgetCatalogEntry
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import ru.cyleno.vaglauncher.core.logger.FileLoggingTree
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

// Dispatches to one of several small single-argument functions, selected by index.
internal class ScreenLambda(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
          // Kotlin's lowercase() uses the invariant locale, so "Clock" gives "clock" on every
          // device.
          0 -> {
              val entry = input as WidgetCatalogEntry
              entry.label.lowercase()
          }
          1 -> {
              val context = input as Context
              // Creates a new view on every call, so each call gets its own instance.
              ImageView(context).apply {
                  scaleType = ImageView.ScaleType.FIT_CENTER
              }
          }
          2 -> {
              val item = input as WidgetItem
              // The prefixes keep header and row keys apart even when the texts match:
              // AppHeader("Clock") gives "header:Clock".
              when (item) {
                  is AppHeader -> "header:${item.appLabel}"
                  is WidgetRow -> "row:${item.entry.provider.flattenToString()}"
              }
          }
          3 -> {
              val source = input as CustomPage
              o8.o.Y0(source.panels)
          }
          4 -> {
              // Returns null unless the panel is Filled and its block config is an AndroidWidget;
              // an empty panel gives null.
              val panel = input as Panel
              (panel.content as? Filled)
                  ?.block
                  ?.config as? AndroidWidget
          }
          5 -> {
              val widget = input as AndroidWidget
              widget.appWidgetId
          }
          6 -> {
              val builder = input as JsonBuilder
              builder.b = true
              Unit
          }
          7 -> a.a_2.P(input as Int, 0, 3)
          8 -> a.a_2.P(input as Int, 0, 3)
          9 -> {
              // Elements get indices 0 to 4 in the order they are added here, so reordering these
              // lines changes the descriptor's element indices.
              val builder = input as ClassSerialDescriptorBuilder
              builder.element("JsonPrimitive", la.p_2(Va.D_2(15)))
              builder.element("JsonNull", la.p_2(Va.D_2(16)))
              builder.element("JsonLiteral", la.p_2(Va.D_2(17)))
              builder.element("JsonObject", la.p_2(Va.D_2(18)))
              builder.element("JsonArray", la.p_2(Va.D_2(19)))
              Unit
          }
          10 -> {
              // The key must be a String or the cast throws; a null value is appended as the text
              // "null".
              val entry = input as Map.Entry<*, *>
              val key = entry.key as String
              val value = entry.value
              buildString {
                  ma.E_2.a(this, key)
                  append(':').append(value)
              }
          }
          11 -> {
              // Unwraps one ContextWrapper layer; a Context that isn't a wrapper gives null.
              val context = input as Context
              (context as? ContextWrapper)?.baseContext
          }
          12 -> {
              val context = input as Context
              (context as? ContextWrapper)?.baseContext
          }
          13 -> {
              input as CreationExtras
              p2.m_2()
          }
          14 -> {
              val destination = input as NavDestination
              destination.c
          }
          15 -> {
              val item = input as NavDestination
              if (item is p2.v_2) {
                  val nodes = item.f
                  nodes.d(nodes.a)
              } else {
                  null
              }
          }
          16 -> {
              val builder = input as NavOptionsBuilder
              builder.b = true
              Unit
          }
          17 -> {
              val extras = input as CreationExtras
              // createSavedStateHandle throws IllegalArgumentException unless the extras carry the
              // saved-state registry owner and the ViewModel store owner.
              q2.a_2(extras.createSavedStateHandle())
          }
          18 -> {
              val entry = input as NavBackStackEntry
              entry.f
          }
          19 -> {
              val source = input as u.n_2<*>
              val destination = (source.c() as NavBackStackEntry).destination as ComposeNavigator.Destination
              // Walks the destination hierarchy; none of the destinations supplies a value.
              for (item in z5.a_2.z(destination)) {
                  if (item is ComposeNavigator.Destination) continue
                  if (item is q2.f_2) continue
              }
              null
          }
          20 -> {
              // Only checks that the argument is a Boolean; the value itself is not used.
              input as Boolean
              Unit
          }
          21 -> {
              val throwable = input as Throwable
              // Passes the error to the file logger and returns whatever that call returns.
              FileLoggingTree.onWriteFailure(throwable)
          }
          22 -> {
              val scope = input as Vf.u_2
              val initialState = ru.evtatia.sdk.auth.acceptTerms.i.a
              val builder = Vf.r_2(initialState)
              W2.A_2.v(builder, ru.evtatia.sdk.auth.acceptTerms.impl.f_2(scope, builder, null, 0))
              Vf.s_2(builder.b, builder.a)
          }
          23 -> when (input as ru.evtatia.sdk.auth.acceptTerms.k_2) {
              is ru.evtatia.sdk.auth.acceptTerms.i ->
                  ru.evtatia.sdk.auth.acceptTerms.presentation.e_2(false)
              is ru.evtatia.sdk.auth.acceptTerms.j_2 ->
                  ru.evtatia.sdk.auth.acceptTerms.presentation.e_2(true)
          }
          24 -> {
              val value = input as Byte
              "%02X".format(value)
          }
          25 -> Result.failure<Any>(Ea.b_2.l(input as ApiErrorBodyResponse))
          26 -> {
              val response = input as ProcessApiResponseBody
              // The failure keeps the response's retryAfter so that callers can read it from the
              // failed Result.
              Result.failure<Any>(ProcessingRequestFailure(response.retryAfter))
          }
          27 -> Result.failure<Any>(Ea.b_2.l(input as ApiErrorBodyResponse))
          28 -> {
              val response = input as ProcessApiResponseBody
              Result.failure<Any>(ProcessingRequestFailure(response.retryAfter))
          }
          else -> Result.failure<Any>(Ea.b_2.l(input as ApiErrorBodyResponse))
      }
}
