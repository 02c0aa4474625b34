package androidx.fragment.app;

/** Fragment under its R8 name. */
public class C_2 extends Fragment {
}
