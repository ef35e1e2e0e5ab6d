// Stand-in for P.L_2, compose material's ButtonColors (the first commit's app/compose/ButtonContent.java:92-95
// passes it as the colors of material's Button beside ButtonDefaults.elevation).
package P

typealias L_2 = androidx.compose.material.ButtonColors
