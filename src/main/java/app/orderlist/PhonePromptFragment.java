package app.orderlist;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A phone-number prompt: an animation above a hint and a phone-number input. The hint and focus
 * are set once the view exists (ViewActionRunnable kind 3); the animation is played by UiRunnable.
 */
public class PhonePromptFragment extends Fragment {

    /** The fragment's views, built in code. */
    public static final class Binding {
        public final LinearLayout root;
        public final LottieAnimationView animationView;
        public final TextView hintText;
        public final EditText phoneInput;

        Binding(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            animationView = new LottieAnimationView(context);
            hintText = new TextView(context);
            phoneInput = new EditText(context);
            phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
            root.addView(animationView);
            root.addView(hintText);
            root.addView(phoneInput);
        }
    }

    public Binding binding;
    /** The application context, kept from attach so texts can be read after detach. */
    public Context appContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.getContext());
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new app.callbacks.ViewActionRunnable(this, 3));
    }
}
