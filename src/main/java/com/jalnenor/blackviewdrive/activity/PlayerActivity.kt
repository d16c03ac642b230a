/*
 * Plays one video whose location comes from the launching intent's "url" extra, using the Jzvd
 * player view in the layout with an IJK-based media backend. initData sets up the player, may load
 * a poster image from the "thumb" extra, and starts playback at once. The lifecycle overrides then
 * stop all Jzvd playback on pause, let the player handle back presses first, and clear the player
 * view on destroy.
 */
package com.jalnenor.blackviewdrive.activity

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.jzvd.Jzvd
import com.jalnenor.blackviewdrive.R
import com.jalnenor.blackviewdrive.base.BaseActivity
import com.jalnenor.blackviewdrive.databinding.ActivityPlayerBinding
import com.jalnenor.blackviewdrive.view.JZMediaIjkplayer
import com.jalnenor.blackviewdrive.view.TitleView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class PlayerActivity : BaseActivity() {

    var binding: ActivityPlayerBinding? = null

    override fun getContentView(): View {
        binding = this.initView(R.layout.activity_player)
        return binding!!.root
    }

    override fun initHeader(title: TitleView) {
    }

    override fun initListener() {
    }

    override fun initData() {
        val path = intent.getStringExtra("url")
        val imgUrl = intent.getStringExtra("thumb")
        Log.i("twy", path.toString())
        // The backend is set on the Jzvd class itself, not on this view, and this happens ahead of
        // setUp and startVideo.
        Jzvd.setMediaInterface(JZMediaIjkplayer())
        binding!!.video.setUp(path, "", 0)
        // The thumbnail is optional. With no "thumb" extra, the player starts without a poster
        // image.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl!!.startsWith("http", true)) {
                Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding!!.video.thumbImageView.setImageBitmap(resource)
                        }
                    })
            } else {
                Glide.with(this)
                    .asBitmap()
                    .load(File(imgUrl))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding!!.video.thumbImageView.setImageBitmap(resource)
                        }
                    })
            }
        }

        // Playback starts right away while the thumbnail may still be loading. The Glide callbacks
        // put the bitmap into the thumb view whenever it arrives.
        binding!!.video.startVideo()
    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause keeps the video from playing on while the activity is in the
        // background.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the player consumes the back press (e.g. leaving full screen), the activity stays.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.video.removeAllViews()
    }
}
