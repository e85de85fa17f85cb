package com.galtavio.drawing_list.document

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DrawingDocumentFactory(private val repository: DrawingDocumentRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DrawingDocumentViewModel(repository) as T
}
