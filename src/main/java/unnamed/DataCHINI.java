/*
 * Holds one set of drawing settings as package-private fields with no methods, so values are read
 * and written directly and nothing checks them or sets them beyond Java defaults.
 */
package unnamed;

class DataCHINI {
    int representation;             // Режим отображения
    int scale;                      // Масштаб
    double angel;                   // Угол
    double stepAngel;               // Шаг изменения угла
    int autoWidth;                  // Автоматическое определение ширины
    double lineWidth;               // Ширина линии
    int color;                      // Цвет
    int state;
    int diameterNumber;             // Номер диаметра
    double length;                  // Длина
    int nameBlock;                  // Индекс имени блока
}
