package jp.co.jalvonex.birdun

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import jp.co.jalvonex.birdun.databinding.ActivityMainBinding

/**
 * The one activity: activity_main hosts the NavHostFragment on res/xml/nav_graph.xml, which opens
 * on the splash screen.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    }
}
