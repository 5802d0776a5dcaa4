/*
 * Collects an after-sale request for goods passed in through the intent, then uploads photos and
 * posts the request. initDatas reads the selected goods and ids and fetches the reason list.
 * initViews builds the goods list with a footer that holds three pickers, a photo grid and an
 * explanation field; their listeners write into saleParams. Photos come from the camera or album
 * through EasyPhotos, are compressed by Luban and appended to picAdapter. On confirm, check
 * validates in a fixed order and uploads the images, then submit fills the remaining fields,
 * posts, closes the selection and order-detail screens and sends EventBean(1) to the order and
 * sale lists.
 */
package com.sellevio.yungou.ui.sale.input

import android.Manifest
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.UriUtils
import com.sellevio.yungou.R
import com.sellevio.yungou.adapter.AddPicAdapter
import com.sellevio.yungou.base.BasePresenter
import com.sellevio.yungou.base.BaseWorkActivity
import com.sellevio.yungou.base.Dict
import com.sellevio.yungou.bean.EventBean
import com.sellevio.yungou.global.GlobalEvent
import com.sellevio.yungou.global.GlobalNet
import com.sellevio.yungou.net.JNet
import com.sellevio.yungou.net.RetrofitClient
import com.sellevio.yungou.ui.activity.MyOrderActivity
import com.sellevio.yungou.ui.activity.OrderDetailActivity
import com.sellevio.yungou.ui.sale.input.adapter.InputGoodsAdapter
import com.sellevio.yungou.ui.sale.saleList.SaleListActivity
import com.sellevio.yungou.ui.sale.select.SelectSaleGoodsActivity
import com.sellevio.yungou.ui.sale.select.bean.AfterDetailsBean
import com.sellevio.yungou.ui.widget.UCTitleBar
import com.sellevio.yungou.ui.widget.Windows
import com.sellevio.yungou.utils.GlideEngine
import com.gyf.barlibrary.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.almevo.utils.ToastUtils
import com.almevo.widget.JEditText
import com.almevo.widget.JFrameLayout
import com.almevo.widget.JRecyclerView
import com.almevo.widget.JTextView
import com.kongzue.baseframework.interfaces.Layout
import com.kongzue.baseframework.util.AppManager
import com.kongzue.baseframework.util.JumpParameter
import com.kongzue.baseframework.util.OnPermissionResponseListener
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.BottomMenu
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

@Layout(R.layout.activity_input_sale)
class InputSaleActivity : BaseWorkActivity<BasePresenter<*>>() {

    //post参数
    val saleParams = SaleParams()

    /**
     * Stays null until the request in initDatas returns; the reason picker on fl3 receives
     * whatever is here at tap time.
     */
    var afterReason: List<Dict>? = null

    /**
     * Both ids fall back to "" when the intent lacks them and are copied into saleParams only in
     * submit.
     */
    private var afterId = ""
    private var orderId = ""

    /**
     * Backing list handed to picAdapter; it holds local paths of compressed photos, not uploaded
     * URLs.
     */
    private var picUrl: MutableList<String> = ArrayList()
    /**
     * Requested each time the photo menu is opened; if the request fails, a toast asks the user to
     * grant camera and storage access.
     */
    private var mPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Its rows come from the intent in initDatas, and submit reads them back to build the details
     * list.
     */
    private val inputGoodsAdapter: InputGoodsAdapter by lazy {
        InputGoodsAdapter(R.layout.item_input_sale_goods, null, this)
    }

    //图片逻辑
    val picAdapter: AddPicAdapter by lazy {
        AddPicAdapter(R.layout.item_add_pic, picUrl, this)
    }

    /**
     * The chosen dictId becomes a string in saleParams.type, so picking the second entry sets type
     * to "1"; goodsState below works the same way for receiptState.
     */
    private var afterType: List<Dict> = listOf(
        Dict(0, "仅退款"),
        Dict(1, "退货退款")
    )

    private var goodsState: List<Dict> = listOf(
        Dict(0, "收到货"),
        Dict(1, "未到货")
    )

    /**
     * Only the confirm button is wired here; the footer's listeners are set in setOnClick during
     * initViews.
     */
    override fun setEvents() {
        findViewById<JTextView>(R.id.tv_confirm).setOnClickListener {
            check()
        }
    }

    /**
     * Each rule reports its own message and returns, so the user sees only the first failing
     * field; nothing is uploaded until every rule passes.
     */
    private fun check() {
        if (saleParams.type.isNullOrEmpty()) {
            onFail("请选择售后类型")
            return
        }
        if (saleParams.receiptState.isNullOrEmpty()) {
            onFail("请选择货物状态")
            return
        }
        if (saleParams.afterReason.isNullOrEmpty()) {
            onFail("请选择售后原因")
            return
        }
        // Fires when no photo has been added yet.
        if (picAdapter.data.isNullOrEmpty() && picAdapter.data.size == 0) {
            onFail("至少上传一张图片")
            return
        }
        if (saleParams.afterExplain.isNullOrEmpty()) {
            onFail("请填写售后说明")
            return
        }
        // The upload runs before the post so that submit receives the uploaded image list rather
        // than the local paths.
        onShowLoading()
        GlobalNet.updateImage(picAdapter.data) {
            submit(it)
        }
    }

    /**
     * Each goods row maps to one DetailsBean, with num copied into number; two selected goods give
     * two details entries.
     */
    private fun submit(images : List<String>) {
        saleParams.images = images
        val list = inputGoodsAdapter.data
        val tempList = ArrayList<SaleParams.DetailsBean>()
        list.forEach {
            val s = SaleParams.DetailsBean()
            s.number = it.num
            s.productId = it.productId
            s.unitPrice = it.unitPrice
            s.skuId = it.skuId
            s.total = it.total
            tempList.add(s)
        }
        saleParams.details = tempList
        saleParams.id = afterId
        saleParams.orderId = orderId
        JNet.rNet(RetrofitClient.getInstance().api.addSale(saleParams), this,true) {
            onSuccess("已提交申请")
            // Removes the selection and order-detail screens through AppManager before this screen
            // finishes.
            AppManager.getInstance().killActivity(SelectSaleGoodsActivity::class.java)
            AppManager.getInstance().killActivity(OrderDetailActivity::class.java)
            GlobalEvent.sendEvent(MyOrderActivity::class.java, EventBean(1))
            GlobalEvent.sendEvent(SaleListActivity::class.java, EventBean(1))
            finish()
        }
    }

    override fun initDatas(parameter: JumpParameter) {
        // The "selectData" extra must be present; a missing list fails at this cast.
        val listData = intent.getParcelableArrayListExtra<AfterDetailsBean>("selectData") as MutableList<AfterDetailsBean>
        afterId = intent.getStringExtra("afterId") ?: ""
        orderId = intent.getStringExtra("orderId") ?: ""
        inputGoodsAdapter.setNewInstance(listData)
        val map = HashMap<String, Any>()
        // Asks for the dictionary named for after-sale reasons; the result fills afterReason for
        // the third picker.
        map["dictName"] = "售后原因"
        JNet.rNetList(RetrofitClient.getInstance().api.getAfterReason(map), this, false) {
            afterReason = it
        }
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        findViewById<UCTitleBar>(R.id.titleBar).setTitleText("填写售后申请")
        findViewById<UCTitleBar>(R.id.titleBar).setBackEvent {
            finish()
        }
        // Inflated without a parent and added as the adapter footer, so the form scrolls below the
        // goods rows; it must exist before footerViewById looks up its children.
        val footerView = View.inflate(this, R.layout.item_input_sales_footer, null)
        inputGoodsAdapter.addFooterView(footerView)
        findViewById<JRecyclerView>(R.id.rv).adapter = inputGoodsAdapter

        footerViewById(footerView)
    }

    private fun footerViewById(footerView: View) {

        val rvImage = footerView.findViewById<JRecyclerView>(R.id.rv_image)
        // With the add-photo footer shown as a grid item, the album limit 4 - itemCount works out
        // to 3 with no photos and 1 with two photos.
        picAdapter.setMax(3)

        val picFooter = LayoutInflater.from(this).inflate(R.layout.item_add_photo, null)
        picFooter.findViewById<View>(R.id.sq_item).setOnClickListener {
            showBottomPopupWindow()
        }
        // Any child click in a photo cell removes that photo at its position.
        picAdapter.setOnItemChildClickListener { _, _, p ->
            picAdapter.removeAt(p)
        }
        rvImage.adapter = picAdapter
        picAdapter.addFooterView(picFooter)
        // Places the add-photo button in the same grid flow as the photos instead of on its own
        // row.
        picAdapter.footerViewAsFlow = true
        setOnClick(footerView)

    }

    private fun setOnClick(footerView: View) {

        val fl1 = footerView.findViewById<JFrameLayout>(R.id.fl1)
        val fl2 = footerView.findViewById<JFrameLayout>(R.id.fl2)
        val fl3 = footerView.findViewById<JFrameLayout>(R.id.fl3)

        val tv1 = footerView.findViewById<JTextView>(R.id.tv1)
        val tv2 = footerView.findViewById<JTextView>(R.id.tv2)
        val tv3 = footerView.findViewById<JTextView>(R.id.tv3)

        val afterExplainView = footerView.findViewById<JEditText>(R.id.et_after_explain)

        // Each picker writes the label text and the dictId string that check later tests for
        // emptiness.
        fl1.setOnClickListener {
            Windows.showSelect(this, afterType) {
                tv1.text(it.dictName)
                saleParams.type = it.dictId.toString()
            }
        }
        fl2.setOnClickListener {
            Windows.showSelect(this, goodsState) {
                tv2.text(it.dictName)
                saleParams.receiptState = it.dictId.toString()
            }
        }
        fl3.setOnClickListener {
            Windows.showSelect(this, afterReason) {
                tv3.text(it.dictName)
                saleParams.afterReason = it.dictId.toString()
            }
        }

        // Kept in sync on every text change, so check always sees the current explanation.
        afterExplainView.setOnChangedAfterTextListener {
            saleParams.afterExplain = it
        }
    }


    //选择图片上传
    private fun showBottomPopupWindow() {
        requestPermission(mPermissions, object : OnPermissionResponseListener {
            override fun onSuccess(permissions: Array<String>) {
                BottomMenu.build(this@InputSaleActivity)
                    .setCustomDialogStyleId(R.style.BaseDialog)
                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                    .setMenuTextList(arrayOf("拍照", "从相册中选取"))
                    .setTheme(DialogSettings.THEME.LIGHT)
                    .setOnMenuItemClickListener { _, index ->
                        when (index) {
                            // Index 0 is the camera entry and index 1 the album entry, in the
                            // order of the menu text list.
                            0 -> {
                                takeCamera()
                            }
                            1 -> {
                                EasyPhotos.createAlbum(this@InputSaleActivity, false, GlideEngine.getInstance())
                                    .setCount(4 - picAdapter.itemCount)
                                    .start(selectCallback)
                            }
                        }
                    }
                    .show()
            }

            override fun onFail() {
                ToastUtils.e(getString(R.string.open_permission_camera_sd_card))
            }
        })
    }


    /**
     * Only the paths are used; each one goes through compression before it reaches the grid.
     */
    var selectCallback: SelectCallback = object : SelectCallback() {
        override fun onResult(
            photos: ArrayList<Photo>?,
            paths: ArrayList<String>?,
            isOriginal: Boolean
        ) {
            if (photos != null) {
                for (p in paths!!) {
                    cameraPhotoHandle(p)
                }
            }
        }
    }

    /**
     * Uses the library's own camera screen rather than the system camera, and delivers the shot to
     * the same selectCallback as the album.
     */
    internal fun takeCamera() {
        EasyPhotos.createCamera(this)
            .setCapture("IMAGE")
            .enableSystemCamera(false)
            .start(selectCallback)
    }

    private fun cameraPhotoHandle(photoPath: String) {
        // Content URIs are first resolved to a file through UriUtils; anything else is treated as
        // a plain file path.
        val file: File = if (photoPath.startsWith("content:")) {
            UriUtils.uri2File(Uri.parse(photoPath))
        } else {
            File(photoPath)
        }
        Luban.with(this)
            .ignoreBy(100)
            .load(file)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File) {
                    // Only the compressed file's path is added, so the grid and the later upload
                    // use the smaller copy.
                    picAdapter.addData(file.path)
                }

                override fun onError(throwable: Throwable) {
                    // On a compression error the photo is not added and the user sees the failure
                    // message.
                    onFail(getString(R.string.compress_fail))
                }
            })
            .launch()
    }


}
