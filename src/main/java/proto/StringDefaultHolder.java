package proto;

import com.google.protobuf.G_2;
import com.google.protobuf.u0_2;

public abstract class StringDefaultHolder {
    public static final G_2 STRING_STRING_DEFAULT = new G_2(u0_2.STRING, u0_2.STRING, "");
}
