package proto;

import com.google.protobuf.G_2;
import com.google.protobuf.u0_2;

public abstract class Int64DefaultHolder {
    public static final G_2 STRING_INT64_DEFAULT = new G_2(u0_2.STRING, u0_2.INT64, Long.valueOf(0L));
}
