/*
 * A dialog fragment that shows a class group's name and QR image, both passed in as arguments. It
 * must be created through newInstance, because onCreateView reads both keys from the argument
 * bundle. Glide loads the image from the URL and ties the request to this fragment's lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.melsanor.study.R;

/**
 * 班级群二维码弹窗：群名与二维码图片
 */
public class QRCodeFragment extends DialogFragment {
    public static final String KEY_NAME = "qr_name";
    public static final String KEY_URL = "qr_url";

    public static QRCodeFragment newInstance(String name, String url) {
        QRCodeFragment fragment = new QRCodeFragment();
        Bundle args = new Bundle();
        args.putString(KEY_NAME, name);
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.study_dialog_qr_code, container, false);
        TextView nameView = view.findViewById(R.id.study_qr_name);
        // The name is wrapped in book-title marks and suffixed: "数学" gives 《数学》班级群.
        nameView.setText("《" + getArguments().getString(KEY_NAME) + "》班级群");
        ImageView image = view.findViewById(R.id.study_qr_image);
        Glide.with(this).load(getArguments().getString(KEY_URL)).into(image);
        return view;
    }
}
