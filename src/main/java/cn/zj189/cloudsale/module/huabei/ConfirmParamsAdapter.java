/*
 * Renders a dynamic list of order parameters parsed from a JSON array, switching each row's
 * widgets by parameter type. The constructor resets every value to a default. After that, the
 * activity writes address and image results back through updateAddressParam and updateImageParam,
 * and each of these rebinds a single row. Click, clear and text-change handling lives in separate
 * listener classes built with this adapter.
 */
package cn.zj189.cloudsale.module.huabei;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.AddressBean;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.util.ImageLoader;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认订单 参数信息
 */

public class ConfirmParamsAdapter extends CommonAdapter<ParamModel> {


  public interface OnSelectAddressListener {
    void onSelectAddress(int number, ParamModel paramModel);
  }

  public interface OnSelectImageListener {
    void onSelectImage(int position, ParamModel paramModel, int number);
  }

  OnSelectAddressListener addressListener;
  OnSelectImageListener imageListener;

  /**
   * Keyed by paramCode. It holds the local image path for Image rows and the raw address JSON for
   * Address rows, and convert reads it only for Image rows, to decide whether to show the picture.
   */
  HashMap<String, String> imageUrls = new HashMap<>();
  /**
   * convert and the update methods index this list and getData() by the same position, so both
   * must keep their rows in the same order.
   */
  List<ParamModel> params = new ArrayList<>();

  public ConfirmParamsAdapter(String paramsexts) {
    super();
    List<ParamModel> paramModels = JSON.parseArray(paramsexts, ParamModel.class);
    params.clear();
    params.addAll(paramModels);
    //    取第一组参数
    for (ParamModel paramModel : params) {
      // For Radio and Select rows, paramValue arrives as a JSON string array and its first entry
      // becomes the default: for example, ["A","B"] becomes "A". An empty array gives "", and
      // every other type starts empty.
      if ("Radio".equals(paramModel.getParamType()) || "Select".equals(
          paramModel.getParamType())) {
        List<String> paramValues = JSON.parseArray(paramModel.getParamValue(), String.class);
        if (paramValues != null && paramValues.size() > 0) {
          paramModel.setParamValue(paramValues.get(0));
        } else {
          paramModel.setParamValue("");
        }
      } else {
        paramModel.setParamValue("");
      }
    }
  }

  public void setOnSelectAddressListener(
      OnSelectAddressListener addressListener) {
    this.addressListener = addressListener;
  }

  public void setOnSelectImageListener(
      OnSelectImageListener imageListener) {
    this.imageListener = imageListener;
  }


  @Override
  protected int getItemLayout() {
    return R.layout.item_params_layout;
  }

  @Override
  protected void convert(BaseViewHolder holder, ParamModel paramModel, int position) {
    TextView nameText = holder.getView(R.id.tv_params_name);
    TextView requestText = holder.getView(R.id.tv_require);
    // The required marker shows only when getRequired() is exactly 1.
    if (paramModel.getRequired() == 1) {
      requestText.setVisibility(View.VISIBLE);
    } else {
      requestText.setVisibility(View.GONE);
    }
    nameText.setText(paramModel.getParamName());
    EditText editText = holder.getView(R.id.edt_param);
    TextView textView = holder.getView(R.id.txt_param);
    ImageView imageView = holder.getView(R.id.img_picture);
    ImageView clearImageView = holder.getView(R.id.btn_clear);
    String paramType = paramModel.getParamType();
    // Listeners are replaced on every bind, so each one captures this row's model and views rather
    // than those of the row the recycled holder showed before.
    clearImageView.setOnClickListener(
        new ParamClearClickListener(this, editText, textView, paramModel, holder, imageView,
            clearImageView));
    switch (paramType) {
      case "Txt":
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // maxValue, when present, is parsed as a character limit: "20" caps the field at 20
        // characters. Otherwise the filters are reset, so a recycled holder does not keep another
        // row's limit.
        if (!TextUtils.isEmpty(paramModel.getMaxValue())) {
          editText.setFilters(
              new InputFilter[]{new InputFilter.LengthFilter(
                  Integer.parseInt(paramModel.getMaxValue()))});
        } else {
          editText.setFilters(new InputFilter[0]);
        }
        editText.setText(params.get(position).getParamValue());
        editText.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.GONE);
        editText.setHint("请填写" + paramModel.getParamName());
        break;
      // Same handling as Txt, except the keyboard is numeric.
      case "Amount":
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!TextUtils.isEmpty(paramModel.getMaxValue())) {
          editText.setFilters(
              new InputFilter[]{new InputFilter.LengthFilter(
                  Integer.parseInt(paramModel.getMaxValue()))});
        } else {
          editText.setFilters(new InputFilter[0]);
        }
        editText.setText(params.get(position).getParamValue());
        editText.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.GONE);
        editText.setHint("请填写" + paramModel.getParamName());
        break;
      case "Select":
      case "Radio":
        editText.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        // The clear button appears only when the row already holds a value. An empty row shows the
        // hint instead.
        if (!TextUtils.isEmpty(params.get(position).getParamValue())) {
          clearImageView.setVisibility(View.VISIBLE);
          textView.setText(params.get(position).getParamValue());
        } else {
          textView.setText("");
          clearImageView.setVisibility(View.GONE);
          textView.setHint("请选择");
        }
        textView.setTag(0);
        break;
      case "Check":
        editText.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.GONE);
        textView.setHint("请选择");
        break;
      // Shows the joined address string that updateAddressParam stores in params.
      case "Address":
        editText.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(params.get(position).getParamValue())) {
          clearImageView.setVisibility(View.VISIBLE);
          textView.setText(params.get(position).getParamValue());
        } else {
          textView.setText("");
          clearImageView.setVisibility(View.GONE);
          textView.setHint("请填写" + params.get(position).getParamName());
        }
        break;
      // A stored, non-empty path for this paramCode shows the picture with a clear button.
      // Otherwise the text view shows an upload prompt.
      case "Image":
        editText.setVisibility(View.GONE);
        if (imageUrls.get(paramModel.getParamCode()) != null
            && !TextUtils.isEmpty(imageUrls.get(paramModel.getParamCode()))) {
          imageView.setVisibility(View.VISIBLE);
          textView.setVisibility(View.GONE);
          ImageLoader.load(mContext, imageUrls.get(paramModel.getParamCode()),
              imageView);
          clearImageView.setVisibility(View.VISIBLE);
        } else {
          imageView.setVisibility(View.GONE);
          textView.setVisibility(View.VISIBLE);
          textView.setHint("请选择上传图片");
          clearImageView.setVisibility(View.GONE);
        }
        break;
      // Unknown types hide every value widget, leaving only the name and the required marker.
      default:
        editText.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        clearImageView.setVisibility(View.GONE);
        break;
    }
    imageView.setOnClickListener(
        new ImageParamClickListener(this, paramType, holder, paramModel));
    textView.setOnClickListener(
        new ParamValueClickListener(this, paramType, paramModel, textView, position, holder));
    holder.setTextWatcher(R.id.edt_param, new ParamTextWatcher(this, holder, clearImageView))
        .setTextWatcher(R.id.txt_param, new ClearVisibilityTextWatcher(this, clearImageView));
  }

  public List<ParamModel> getParams() {
    return params;
  }

  public HashMap<String, String> getImageUrls() {
    return imageUrls;
  }

  /**
   * Keeps the raw JSON under the row's paramCode and stores province, city, area, street and
   * detail joined with no separator as the row value. It then rebinds only that row.
   */
  public void updateAddressParam(int postition, String addressJson) {
    AddressBean addressBean = JSON.parseObject(addressJson, AddressBean.class);
    imageUrls.put(getData().get(postition).getParamCode(), addressJson);
    params.get(postition)
        .setParamValue(addressBean.getProvince() + addressBean.getCity() + addressBean
            .getArea() + addressBean.getStreet() + addressBean.getDetail());
    notifyItemChanged(postition);
  }

  /**
   * The path goes into imageUrls, which convert uses for display, while the compressed path
   * becomes the row value. Only that row is rebound.
   */
  public void updateImageParam(int number, String path, String compressPath) {
    imageUrls.put(getData().get(number).getParamCode(), path);
    params.get(number).setParamValue(compressPath);
    notifyItemChanged(number);
  }
}
