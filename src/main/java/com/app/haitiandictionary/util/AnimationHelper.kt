package com.app.haitiandictionary.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import com.translate.dictionary.englishtohaitiantranslator.R

class AnimationHelper {

    companion object {

        // Fade in animation for views
        fun fadeIn(activity: Activity,view: View) {
            // Logs visibility and id at error level each time a fade starts.
            Log.e("view","=>"+view.visibility+" :: "+ view.id)
            // The view only becomes VISIBLE once the fade ends, so if it starts GONE or INVISIBLE
            // the fade itself is not drawn.
            val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
            animation.setAnimationListener(FadeInListener(view))
            view.startAnimation(animation)
        }

        // Fade out animation for views
        fun fadeOut(activity: Activity,view: View) {
            Log.e("view","=>"+view.visibility+" :: "+ view.id)
            val animation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
            view.startAnimation(animation)
            // The listener can be attached after startAnimation because a view animation only
            // begins on the view's next draw, so the end callback still fires.
            animation.setAnimationListener(FadeOutListener(view))
        }

        // Slide down animation for views
        fun slideDown(activity: Activity,view: View,second: View) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
            view.startAnimation(animation)
            // When the slide starts, the listener fades in the second view. When it ends, the
            // sliding view becomes GONE.
            animation.setAnimationListener(SlideDownListener(activity,second,view))
        }

        // Slide up animation for views
        fun slideUp(activity: Activity,view: View,secondgone: View) {
            // The view starts one full height below its resting place and moves up to it. If the
            // view has not been laid out, its height is 0 and it does not move.
            val slideUpAnimation = TranslateAnimation(0f, 0f, view.height.toFloat(), 0f)
            slideUpAnimation.duration = 500
            // fillAfter keeps the view at its end position after 500 ms instead of jumping back.
            slideUpAnimation.fillAfter = true
            // The view must be visible before the animation starts, otherwise nothing is drawn
            // while it slides.
            view.visibility = View.VISIBLE
            view.startAnimation(slideUpAnimation)
            // When the slide starts, the listener fades out the second view, which becomes GONE
            // when that fade ends.
            slideUpAnimation.setAnimationListener(SlideUpListener(view,secondgone,activity))

        }


        /**
         * Gives a 50 ms buzz. API 26 and above use a VibrationEffect at the default amplitude.
         * Older devices use the plain duration overload.
         */
        fun vibrate2(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For newer devices (API level 26 and above)
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(
                    VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                // For older devices
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(50)
            }
        }

        // Fade in listener for animations
        internal class FadeInListener(private val view: View) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Animation started
            }

            override fun onAnimationEnd(animation: Animation) {
                // Set the visibility of the view to VISIBLE after the animation ends
                view.visibility = View.VISIBLE
                // Animation ended
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Animation repeated
            }
        }

        // Fade out listener for animations
        internal class FadeOutListener(private val view: View) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Animation started
            }

            override fun onAnimationEnd(animation: Animation) {
                // Set the visibility of the view to GONE after the animation ends
                view.visibility = View.GONE
                // Animation ended
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Animation repeated
            }
        }

        // Slide down listener for animations
        internal class SlideDownListener(private val activity: Activity,private val second: View,private val view: View) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Animation started
                fadeIn(activity,second)
            }

            /**
             * Clearing both animations stops the fill state from holding either view in its
             * animated position.
             */
            override fun onAnimationEnd(animation: Animation) {
                // Hide the view after the animation ends
                view.visibility = View.GONE
                // Clear animations
                view.clearAnimation()
                // This also clears the fade-in started on second, even if that fade has not
                // finished.
                second.clearAnimation()
                // Animation ended
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Animation repeated
            }
        }

        // Slide up listener for animations
        internal class SlideUpListener(private val view: View,private val secondgone: View,private val activity: Activity) : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Animation started
                fadeOut(activity,secondgone)
            }

            /**
             * The slid view stays VISIBLE. Only the animation state is cleared.
             */
            override fun onAnimationEnd(animation: Animation) {
                // Clear animations
                view.clearAnimation()
                secondgone.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Animation repeated
            }
        }

    }

}
