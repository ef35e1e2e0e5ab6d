// Stand-ins for compose-ui's node setters' types as the lowered Layout calls hold them: B_2 the node constructor
// (ComposeUiNode.Constructor), h_2 a node setter (SetCompositeKeyHash). ComposeUiNode is internal to compose-ui,
// so both are held over Any?.
package L0

typealias B_2 = () -> Any?
typealias h_2 = Function2<*, *, *>
