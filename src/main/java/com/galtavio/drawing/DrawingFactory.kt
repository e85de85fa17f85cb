package com.galtavio.drawing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DrawingFactory(private val repository: DrawingRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DrawingViewModel(repository) as T
}
