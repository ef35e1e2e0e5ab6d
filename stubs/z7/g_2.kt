// Stand-in for z7.g_2, the shrunk com.google.firebase.perf.transport.TransportManager of firebase-perf (not
// served by Maven Central): only handed to the metric builder (u7.e_2) by app/state2/TracedCallback.java; no
// member of it is called, and no trace is sent anywhere.
package z7

class g_2
