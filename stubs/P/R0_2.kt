// Stand-in for P.R0_2, compose material's SnackbarHostState: the one material state holder with a public no-argument
// constructor that a screen is handed (ComposeHelpers.rememberHolder remembers a fresh one, as material's
// rememberScaffoldState does; app/compose/FieldContentLambda.java:74-77 hands it to a screen beside its flow).
package P

typealias R0_2 = androidx.compose.material.SnackbarHostState
