#!/usr/bin/env bash
# Unpacks the AndroidX/Material AARs onto the class path and runs Debian's aapt over the app's
# resources and theirs, making R for the app and each library package plus target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x/main $T/aar-x/test $T/classes/META-INF/aar-stamps $T/test-classes/META-INF/aar-stamps \
  $T/generated-sources/aapt

for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for d in $T/aar-x/$kind/*/; do
    [ -d "$d" ] || continue
    n=$(basename "$d"); [ -f $T/aars/$kind/$n.aar ] || rm -rf "$d"
  done
  for aar in $T/aars/$kind/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar); x=$T/aar-x/$kind/$n
    if [ ! -d "$x" ]; then
      mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
      if [ -d "$x/res" ]; then
        find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' {} +
        find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
    fi
    stamp=$out/META-INF/aar-stamps/$n
    if [ ! -f "$stamp" ]; then
      for j in "$x/classes.jar" "$x"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$out"
      done
      touch "$stamp"
    fi
  done
done

resdirs=(-S src/main/res)
pkgs=()
for x in $T/aar-x/main/*/; do
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then resdirs+=(-S "${x%/}/res"); fi
  if [ -s "$x/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resdirs[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/aapt ${extra:+--extra-packages $extra} \
  --output-text-symbols $T -F $T/resources.ap_
